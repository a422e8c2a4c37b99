/*
 * Builds a MobileCredentialDetailViewModel from two scope lookups, a CredentialDetailManager and
 * an AuthorizedWalletsManager. Both are resolved with MobileCredentialDetailMcParams, so each
 * definition receives the MC resource value, and both results go to the constructor in that order.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.viewmodels.MobileCredentialDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MobileCredentialDetailViewModelDefinition : (Scope, ParametersHolder) -> MobileCredentialDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MobileCredentialDetailViewModel {
        val credentialManager = scope.get<CredentialDetailManager>(qualifier = null) { MobileCredentialDetailMcParams() }
        // MobileCredentialDetailMcParams is called again here, so this definition gets its own
        // holder rather than sharing the one built on the line above.
        val aiwManager = scope.get<AuthorizedWalletsManager>(qualifier = null) { MobileCredentialDetailMcParams() }
        return MobileCredentialDetailViewModel(credentialManager, aiwManager)
    }
}
