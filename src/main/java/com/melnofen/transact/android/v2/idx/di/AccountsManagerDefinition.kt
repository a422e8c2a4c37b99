/*
 * Builds an AccountsManagerImpl from an authenticated API provider and the unqualified TokenHelper
 * in the scope; the provider is picked by the name the caller passes as the first lookup
 * parameter.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.AccountsManagerImpl
import com.melnofen.transact.android.v2.idx.manager.IAccountsManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountsManagerDefinition : (Scope, ParametersHolder) -> IAccountsManager {

    override fun invoke(scope: Scope, holder: ParametersHolder): IAccountsManager {
      // Arguments are evaluated left to right, so a missing name parameter fails before the token
      // helper is looked up.
      return AccountsManagerImpl(
          scope.get<AuthenticatedAPIProvider>(qualifier = named(holder.elementAt<String>(0, String::class)), parameters = null),
          scope.get<TokenHelper>(qualifier = null, parameters = null)
      )
    }
}
