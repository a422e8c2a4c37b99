/*
 * Builds an AuthorizedWalletsManagerImpl from an authenticated API provider, the token helper and
 * the IdxDatabase, all resolved from the calling scope. Only the provider lookup is qualified, by
 * the String in the first lookup parameter. WatchEligibilityManagerDefinition asks for this
 * manager type with McParametersDefinition, which supplies the MC resource name.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthorizedWalletsManagerDefinition : (Scope, ParametersHolder) -> AuthorizedWalletsManager {

    // The first parameter names the API provider to resolve.
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthorizedWalletsManager {
        val provider = scope.get<AuthenticatedAPIProvider>(qualifier = named(holder.elementAt<String>(0, String::class)), parameters = null)
        val database = scope.get<IdxDatabase>(qualifier = null, parameters = null)
        val helper = scope.get<TokenHelper>(qualifier = null, parameters = null)
        // The constructor takes the provider, helper and database in that order, which differs
        // from the order they are resolved above.
        return AuthorizedWalletsManagerImpl(
            provider,
            helper,
            database
        )
    }
}
