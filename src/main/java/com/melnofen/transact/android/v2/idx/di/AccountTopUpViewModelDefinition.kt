/*
 * Koin factory that builds AccountTopUpViewModel from an AddMoneyManager and a String, both taken
 * from the given scope. The incoming parameters are never read.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.AddMoneyManager
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountTopUpViewModelDefinition : Function2<Scope, ParametersHolder, AccountTopUpViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountTopUpViewModel {
        // The String is whatever unqualified String definition the scope holds. Koin throws if no
        // such definition exists.
        return AccountTopUpViewModel(
            scope.get<AddMoneyManager>(),
            scope.get<String>()
        )
    }
}
