/*
 * Koin factory for VerifyAuthViewModel. Three of its four dependencies are resolved with their own
 * parameter objects, each supplying the MC resource value. DataStoreManager comes from a plain
 * lookup, and all four are passed positionally into the view model.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.mc.manager.VerifyAuthManager
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifyAuthViewModelDefinition : Function2<Scope, ParametersHolder, VerifyAuthViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerifyAuthViewModel {
        val verifyAuthManager = scope.get<VerifyAuthManager>(parameters = VerifyAuthManagerParams)
        val mobileCredentialManager = scope.get<MobileCredentialManager>(parameters = MobileCredentialManagerParams)
        val dataStoreManager = scope.get<DataStoreManager>()
        // Each get call invokes its own parameter object, so the three managers receive separate
        // holders with equal contents.
        val authorizedWalletsManager = scope.get<AuthorizedWalletsManager>(parameters = AuthorizedWalletsManagerParams)
        return VerifyAuthViewModel(verifyAuthManager, mobileCredentialManager, dataStoreManager, authorizedWalletsManager)
    }
}
