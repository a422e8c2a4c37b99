/*
 * Builds a CredentialsListManagerImpl from the IdxDatabase, an authenticated API provider picked
 * by name, the token helper and the CwApiManager. It follows the credential detail definition,
 * except that it passes the helper before the CwApiManager, matching this constructor's parameter
 * order.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CredentialsListManager
import com.melnofen.transact.android.v2.idx.manager.CredentialsListManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CredentialsListManagerDefinition : (Scope, ParametersHolder) -> CredentialsListManager {

    override fun invoke(scope: Scope, holder: ParametersHolder): CredentialsListManager {
      // The provider name is read from the first lookup parameter as a String; the other
      // dependencies ignore the parameters and are resolved unqualified.
      val provider = scope.get<AuthenticatedAPIProvider>(qualifier = named(holder.elementAt<String>(0, String::class)), parameters = null)
      val database = scope.get<IdxDatabase>(qualifier = null, parameters = null)
      return CredentialsListManagerImpl(
          database,
          provider,
          scope.get<TokenHelper>(qualifier = null, parameters = null),
          scope.get<CwApiManager>(qualifier = null, parameters = null)
      )
    }
}
