/*
 * Koin factory that assembles AccountsViewModel from four scope dependencies: an accounts manager,
 * the IdxDatabase, DataStoreManager and ApplicationProvider. The parametersHolder argument is
 * unused.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.IAccountsManager
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountsViewModelDefinition : Function2<Scope, ParametersHolder, AccountsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountsViewModel {
        return AccountsViewModel(
            scope.get<IAccountsManager>(null, AccountsParams),
            scope.get<IdxDatabase>(),
            scope.get<DataStoreManager>(),
            scope.get<ApplicationProvider>()
        )
    }
}
