/*
 * Builds an AuthorizedWalletProvidersViewModel around an AuthorizedWalletsManager resolved from
 * the scope, whose definition receives the MC resource value.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthorizedWalletProvidersViewModelDefinition : (Scope, ParametersHolder) -> AuthorizedWalletProvidersViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizedWalletProvidersViewModel {
        // Koin calls this lambda while resolving, and hands its holder, which carries
        // APIResources.APIResource.MC.value, to the definition that builds
        // AuthorizedWalletsManager.
        val aiwManager = scope.get<AuthorizedWalletsManager>(qualifier = null) {
            MobileCredentialMcParams()
        }
        return AuthorizedWalletProvidersViewModel(aiwManager)
    }
}
