/*
 * Builds a MoreInformationViewModel for Koin from a single dependency, the unqualified
 * BarcodeManager taken from the given scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.BarcodeManager
import com.melnofen.transact.android.v2.idx.viewmodels.MoreInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoreInformationViewModelDefinition : (Scope, ParametersHolder) -> MoreInformationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MoreInformationViewModel {
        // No parameter lambda is given, so BarcodeManager's definition must be resolvable without
        // injected values.
        val barcodeManager = scope.get<BarcodeManager>(qualifier = null)

        return MoreInformationViewModel(barcodeManager)
    }
}
