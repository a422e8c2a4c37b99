/*
 * Koin factory for CredentialDetailViewModel, whose only dependency is a CredentialDetailManager
 * resolved with CredentialDetailManagerParams.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CredentialDetailViewModelDefinition : Function2<Scope, ParametersHolder, CredentialDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CredentialDetailViewModel {
        // Koin invokes the parameter object during resolution, so the manager's definition sees a
        // freshly built holder.
        val credentialDetailManager = scope.get<CredentialDetailManager>(parameters = CredentialDetailManagerParams)
        return CredentialDetailViewModel(credentialDetailManager)
    }
}
