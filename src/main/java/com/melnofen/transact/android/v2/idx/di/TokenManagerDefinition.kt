/*
 * Koin factory that assembles a TokenManager from seven dependencies resolved in the calling
 * scope, ignoring its own parameter holder.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AuthManager
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.IdxAuthManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.network.models.IdxJWTDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenManagerDefinition: Function2<Scope, ParametersHolder, TokenManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TokenManager {
        // CardholderMappingManager and SiteFeaturesManager are requested with holders that both
        // carry CONSUMER_WEB, which SiteFeaturesManagerDefinition reads at index 0; the other five
        // are resolved by type, and the argument order must match TokenManager's constructor.
        return TokenManager(
            p1.get<IdxDatabase>(),
            p1.get<CardholderMappingManager>(parameters = CardholderMappingParameters),
            p1.get<AuthManager>(),
            p1.get<IdxAuthManager>(),
            p1.get<IdxJWTDecoder>(),
            p1.get<SiteFeaturesManager>(parameters = SiteFeaturesParameters),
            p1.get<DataStoreManager>()
        )
    }
}
