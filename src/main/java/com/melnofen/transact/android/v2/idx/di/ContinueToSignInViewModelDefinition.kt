/*
 * Koin factory function that builds a ContinueToSignInViewModel from five dependencies resolved
 * out of the given scope. Four come from plain lookups by type. The cardholder mapping manager is
 * resolved with CardholderMappingManagerParams, so its definition receives the CONSUMER_WEB
 * resource value.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.viewmodels.ContinueToSignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContinueToSignInViewModelDefinition : Function2<Scope, ParametersHolder, ContinueToSignInViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContinueToSignInViewModel {
        val themeManager = scope.get<ThemeManager>()
        val dataStoreManager = scope.get<DataStoreManager>()
        val tokenManager = scope.get<TokenManager>()
        val idxDatabase = scope.get<IdxDatabase>()
        // The object itself is passed, not its result, so Koin invokes it while resolving the
        // manager.
        val cardholderMappingManager = scope.get<CardholderMappingManager>(parameters = CardholderMappingManagerParams)
        // Arguments are positional, so this order must match the view model constructor.
        return ContinueToSignInViewModel(themeManager, dataStoreManager, tokenManager, idxDatabase, cardholderMappingManager)
    }
}
