/*
 * Builds an UnprovisionedWatchRowViewModel for Koin, passing it the unqualified
 * WatchEligibilityManager resolved from the given scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.WatchEligibilityManager
import com.melnofen.transact.android.v2.idx.viewmodels.UnprovisionedWatchRowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UnprovisionedWatchRowViewModelDefinition : (Scope, ParametersHolder) -> UnprovisionedWatchRowViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UnprovisionedWatchRowViewModel {
        // The lookup runs inline as the constructor argument, so a missing WatchEligibilityManager
        // definition makes Koin throw before any view model is created.
        return UnprovisionedWatchRowViewModel(scope.get<WatchEligibilityManager>(qualifier = null))

    }
}
