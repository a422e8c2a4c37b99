/*
 * Koin factory for SiteFeaturesManagerImpl whose API provider depends on a caller-supplied
 * resource name, while CwApiManager, TokenHelper and IdxDatabase are resolved from the scope by
 * type.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SiteFeaturesManagerDefinition: Function2<Scope, ParametersHolder, SiteFeaturesManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SiteFeaturesManager {
        // The first parameter must be a String; SiteFeaturesParameters supplies the CONSUMER_WEB
        // value, which then becomes the qualifier in named(resource) for the provider lookup.
        val resource = p2.elementAt<String>(0, String::class)
        return SiteFeaturesManagerImpl(
            p1.get<AuthenticatedAPIProvider>(named(resource)),
            p1.get<CwApiManager>(),
            p1.get<TokenHelper>(),
            p1.get<IdxDatabase>()
        )
    }
}
