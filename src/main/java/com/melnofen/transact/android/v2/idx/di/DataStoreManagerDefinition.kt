/*
 * Builds a DataStoreManager around the Android Context resolved from the scope, so the container
 * must hold an unqualified Context; lookup parameters are ignored.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreManagerDefinition : (Scope, ParametersHolder) -> DataStoreManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStoreManager {
      return DataStoreManager(
          scope.get<Context>(qualifier = null, parameters = null)
      )
    }
}
