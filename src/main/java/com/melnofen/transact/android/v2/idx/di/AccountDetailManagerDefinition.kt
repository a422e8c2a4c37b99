/*
 * Builds an AccountDetailManagerImpl for the dependency container from five dependencies resolved
 * out of the calling scope. The caller chooses which authenticated API provider backs the manager
 * by passing that provider's registered name as the first lookup parameter. The database, token
 * helper, environment manager and CwApiManager are resolved without a qualifier.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.manager.AccountDetailManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountDetailManagerDefinition : (Scope, ParametersHolder) -> AccountDetailManager {

    override fun invoke(scope: Scope, holder: ParametersHolder): AccountDetailManager {
      // The qualifier comes from the lookup parameters, so the caller must pass a String first,
      // which lets one registration build managers on different providers.
      val provider = scope.get<AuthenticatedAPIProvider>(qualifier = named(holder.elementAt<String>(0, String::class)), parameters = null)
      val helper = scope.get<TokenHelper>(qualifier = null, parameters = null)
      val database = scope.get<IdxDatabase>(qualifier = null, parameters = null)
      val environmentManager = scope.get<EnvironmentManager>(qualifier = null, parameters = null)
      val cwApiManager = scope.get<CwApiManager>(qualifier = null, parameters = null)
      return AccountDetailManagerImpl(
          database,
          helper,
          environmentManager,
          provider,
          cwApiManager
      )
    }
}
