/*
 * Creates a TermsAndConditionsViewModel with no dependencies, taking nothing from the scope or
 * parameters while keeping the (Scope, ParametersHolder) signature of the other definitions.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.viewmodels.TermsAndConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TermsAndConditionsViewModelDefinition : (Scope, ParametersHolder) -> TermsAndConditionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsAndConditionsViewModel {
        return TermsAndConditionsViewModel()
    }
}
