/*
 * Koin factory that creates AccountDetailViewModel from the given scope. It ignores the
 * parametersHolder it receives and supplies AccountDetailParams to the manager instead.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailViewModelDefinition : Function2<Scope, ParametersHolder, AccountDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountDetailViewModel {
        // Arguments must follow the constructor's order. The null qualifier picks the unqualified
        // AccountDetailManager definition. DataStoreManager and ApplicationProvider are resolved
        // without parameters.
        return AccountDetailViewModel(
            scope.get<AccountDetailManager>(null, AccountDetailParams),
            scope.get<DataStoreManager>(),
            scope.get<ApplicationProvider>()
        )
    }
}
