/*
 * Builds a TermsAndConditionsSamsungScreenViewModel from the scope's
 * SamsungTermsAndConditionsManager and from a HardwareInfoProvider that this definition constructs
 * itself, wrapping the Context resolved from the scope.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.SamsungTermsAndConditionsManager
import com.melnofen.transact.android.v2.idx.mc.utils.HardwareInfoProvider
import com.melnofen.transact.android.v2.idx.viewmodels.TermsAndConditionsSamsungScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TermsAndConditionsSamsungScreenViewModelDefinition : (Scope, ParametersHolder) -> TermsAndConditionsSamsungScreenViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsAndConditionsSamsungScreenViewModel {
        val samsungTnCManager = scope.get<SamsungTermsAndConditionsManager>(qualifier = null)
        // HardwareInfoProvider is not taken from Koin: each invoke creates a new instance, so view
        // models built here never share one.
        val hardwareInfoProvider = HardwareInfoProvider(scope.get<Context>(qualifier = null))

        return TermsAndConditionsSamsungScreenViewModel(samsungTnCManager, hardwareInfoProvider)
    }
}
