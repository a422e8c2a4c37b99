/*
 * Koin factory that wraps a CredentialsListManager from the scope in a new
 * CredentialListViewModel. The parametersHolder given to the factory goes unused.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CredentialsListManager
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CredentialListViewModelDefinition : Function2<Scope, ParametersHolder, CredentialListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CredentialListViewModel {
        return CredentialListViewModel(
            scope.get<CredentialsListManager>(null, CredentialListParams)
        )
    }
}
