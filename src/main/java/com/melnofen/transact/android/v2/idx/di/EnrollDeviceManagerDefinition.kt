/*
 * Builds an EnrollDeviceManagerImpl for Koin from an environment string passed as the first
 * definition parameter, which picks the matching named AuthenticatedAPIProvider; the database and
 * token helper are resolved unqualified from the same scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.manager.EnrollDeviceManager
import com.melnofen.transact.android.v2.idx.mc.manager.EnrollDeviceManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EnrollDeviceManagerDefinition : Function2<Scope, ParametersHolder, EnrollDeviceManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EnrollDeviceManager {

        // Callers must pass the environment name first; Koin fails the lookup if index 0 is absent
        // or not a String.
        val environment = parameterHolder.elementAt<String>(0, String::class)

        val authenticatedAPIProvider = scope.get<AuthenticatedAPIProvider>(qualifier = named(environment))
        val idxDatabase = scope.get<IdxDatabase>()
        val tokenHelper = scope.get<TokenHelper>()

        return EnrollDeviceManagerImpl(
            authenticatedAPIProvider,
            tokenHelper,
            idxDatabase
        )
    }
}
