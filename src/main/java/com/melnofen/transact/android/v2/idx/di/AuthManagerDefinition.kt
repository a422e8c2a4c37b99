/*
 * Builds an AuthManager from the Context, ignoring parameters: an EnvironmentManager's current
 * environment picks the consumer web auth manager that the AuthManager wraps.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.AuthManager
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.manager.TransactAuthManagerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthManagerDefinition : Function2<Scope, ParametersHolder, AuthManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AuthManager {
        // A new EnvironmentManager is made here on each call rather than resolved from Koin.
        val environmentManager: EnvironmentManager = EnvironmentManager(scope.get<Context>())
        return AuthManager(TransactAuthManagerProvider().getConsumerWebAuthManager(environmentManager.currentEnvironment))
    }
}
