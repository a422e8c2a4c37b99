/*
 * Builds a MobileCredentialManagerImpl for Koin: the first definition parameter names the
 * environment and selects the AuthenticatedAPIProvider registered under that qualifier, while the
 * database, token helper and DataStoreManager come unqualified from the scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MobileCredentialManagerDefinition : Function2<Scope, ParametersHolder, MobileCredentialManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MobileCredentialManager {
        val environment = parameterHolder.elementAt<String>(0, String::class)

        // Arguments are positional, so their order must match the MobileCredentialManagerImpl
        // constructor; unlike the enroll and verify definitions, this one also takes a
        // DataStoreManager.
        return MobileCredentialManagerImpl(
            scope.get<AuthenticatedAPIProvider>(qualifier = named(environment)),
            scope.get<IdxDatabase>(),
            scope.get<TokenHelper>(),
            scope.get<DataStoreManager>()
        )
    }
}
