/*
 * Builds a CardholderMappingManager for Koin: it resolves a qualified API provider and two
 * unqualified helpers from the given scope, then passes all three to a new
 * CardholderMappingManagerImpl.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CardholderMappingManagerFactory : Function2<Scope, ParametersHolder, CardholderMappingManager> {
    /**
     * Each call constructs a fresh manager, so callers must pass at least one String parameter.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CardholderMappingManager {
        // The first factory parameter names the qualifier of the API provider to use
        val authenticatedAPIProvider = scope.get<AuthenticatedAPIProvider>(named(parameters.elementAt<String>(0, String::class)))
        // The two helpers are looked up without a qualifier, unlike the provider.
        val tokenHelper = scope.get<TokenHelper>()
        val cwApiManager = scope.get<CwApiManager>()
        return CardholderMappingManagerImpl(authenticatedAPIProvider, tokenHelper, cwApiManager)
    }
}
