/*
 * Creates a CwApiManager with no constructor arguments, ignoring both the scope and the lookup
 * parameters.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CwApiManagerDefinition : (Scope, ParametersHolder) -> CwApiManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CwApiManager {
      return CwApiManager(
      )
    }
}
