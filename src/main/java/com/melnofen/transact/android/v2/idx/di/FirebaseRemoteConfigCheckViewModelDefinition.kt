/*
 * Koin factory that builds FirebaseRemoteConfigCheckViewModel with its no-argument constructor,
 * taking nothing from the scope or the supplied parameters.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.viewmodels.FirebaseRemoteConfigCheckViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseRemoteConfigCheckViewModelDefinition : Function2<Scope, ParametersHolder, FirebaseRemoteConfigCheckViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRemoteConfigCheckViewModel {
        return FirebaseRemoteConfigCheckViewModel()
    }
}
