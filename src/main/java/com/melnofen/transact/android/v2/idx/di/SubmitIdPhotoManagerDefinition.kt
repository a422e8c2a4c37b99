/*
 * Koin factory that builds a SubmitIdPhotoManagerImpl. The caller's parameters must hold an API
 * resource string at index 0, in the shape the Params objects here produce. That string picks
 * which AuthenticatedAPIProvider is used, and the other dependencies come from plain lookups.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManager
import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SubmitIdPhotoManagerDefinition : Function2<Scope, ParametersHolder, SubmitIdPhotoManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubmitIdPhotoManager {
        // Koin throws if the holder has no value at index 0.
        val apiResource = parameters.elementAt<String>(0, String::class)
        // For example, a holder built from the MC resource value selects the provider registered
        // under named with that same string.
        val api = scope.get<AuthenticatedAPIProvider>(qualifier = named(apiResource))
        val tokenHelper = scope.get<TokenHelper>()
        val idxDatabase = scope.get<IdxDatabase>()
        val cwApiManager = scope.get<CwApiManager>()
        // The constructor takes cwApiManager before idxDatabase, the reverse of the lookup order
        // above.
        return SubmitIdPhotoManagerImpl(api, tokenHelper, cwApiManager, idxDatabase)
    }
}
