/*
 * Builds a VerifyAuthManagerImpl for Koin from an environment string given as the first definition
 * parameter, which picks the AuthenticatedAPIProvider registered under that name; the database and
 * token helper are resolved unqualified.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.manager.VerifyAuthManager
import com.melnofen.transact.android.v2.idx.mc.manager.VerifyAuthManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VerifyAuthManagerDefinition : Function2<Scope, ParametersHolder, VerifyAuthManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VerifyAuthManager {

        val environment = parameterHolder.elementAt<String>(0, String::class)

        // The order here is provider, database, token helper, which differs from
        // EnrollDeviceManagerImpl, where the token helper comes before the database.
        return VerifyAuthManagerImpl(
            scope.get<AuthenticatedAPIProvider>(qualifier = named(environment)),
            scope.get<IdxDatabase>(),
            scope.get<TokenHelper>()
        )
    }
}
