/*
 * Koin factory for IdxAuthManager that, unlike the other definitions here, resolves only a Context
 * from the scope and builds the rest directly.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.manager.IdxAuthManager
import com.melnofen.transact.android.v2.idx.manager.TransactAuthManagerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdxAuthManagerDefinition: Function2<Scope, ParametersHolder, IdxAuthManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IdxAuthManager {
        // Each call creates a new EnvironmentManager and TransactAuthManagerProvider, so the
        // wrapped MC auth manager follows whatever environment is current at resolution time.
        return IdxAuthManager(
            TransactAuthManagerProvider().getMCAuthManager(
                EnvironmentManager(p1.get<Context>()).currentEnvironment
            )
        )
    }
}
