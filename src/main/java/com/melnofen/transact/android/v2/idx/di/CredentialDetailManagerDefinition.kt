/*
 * Builds a CredentialDetailManagerImpl from the IdxDatabase, an authenticated API provider, the
 * CwApiManager and the token helper. The provider is the only qualified dependency; its name is
 * the String the caller passes as the first lookup parameter, so one registration can serve
 * several providers.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CredentialDetailManagerDefinition : (Scope, ParametersHolder) -> CredentialDetailManager {

    override fun invoke(scope: Scope, holder: ParametersHolder): CredentialDetailManager {
      // Resolved first, so a lookup without the name parameter fails before the database is
      // fetched.
      val provider = scope.get<AuthenticatedAPIProvider>(qualifier = named(holder.elementAt<String>(0, String::class)), parameters = null)
      val database = scope.get<IdxDatabase>(qualifier = null, parameters = null)
      return CredentialDetailManagerImpl(
          database,
          provider,
          scope.get<CwApiManager>(qualifier = null, parameters = null),
          scope.get<TokenHelper>(qualifier = null, parameters = null)
      )
    }
}
