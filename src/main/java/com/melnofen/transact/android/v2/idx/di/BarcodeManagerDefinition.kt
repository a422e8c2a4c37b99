/*
 * Builds a BarcodeManagerImpl whose API provider is always the one registered under the
 * CONSUMER_WEB resource name, plus the token helper, CwApiManager and IdxDatabase from the scope.
 * Unlike the account and credential definitions, it ignores the lookup parameters, so a caller
 * cannot choose another provider.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.BarcodeManager
import com.melnofen.transact.android.v2.idx.manager.BarcodeManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BarcodeManagerDefinition : (Scope, ParametersHolder) -> BarcodeManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BarcodeManager {
      // Each dependency is resolved in constructor order, with no lookup parameters of its own.
      return BarcodeManagerImpl(
          scope.get<AuthenticatedAPIProvider>(qualifier = named(APIResources.APIResource.CONSUMER_WEB.value), parameters = null),
          scope.get<TokenHelper>(qualifier = null, parameters = null),
          scope.get<CwApiManager>(qualifier = null, parameters = null),
          scope.get<IdxDatabase>(qualifier = null, parameters = null)
      )
    }
}
