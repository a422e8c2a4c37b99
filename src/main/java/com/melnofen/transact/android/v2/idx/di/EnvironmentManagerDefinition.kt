/*
 * Supplies Koin an EnvironmentManager built from the scope's Context, ignoring definition
 * parameters; AuthManagerDefinition constructs its own rather than resolving this.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentManagerDefinition : Function2<Scope, ParametersHolder, EnvironmentManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EnvironmentManager {
        return EnvironmentManager(scope.get<Context>())
    }
}
