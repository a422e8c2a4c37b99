/*
 * Builds a TokenHelper over the unqualified IdxDatabase resolved from the scope, ignoring lookup
 * parameters, so resolving it fails unless the container can provide an IdxDatabase.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenHelperDefinition : (Scope, ParametersHolder) -> TokenHelper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenHelper {
      return TokenHelper(
          scope.get<IdxDatabase>(qualifier = null, parameters = null)
      )
    }
}
