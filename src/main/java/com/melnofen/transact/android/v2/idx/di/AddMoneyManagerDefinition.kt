/*
 * Koin factory that builds an AddMoneyManagerImpl from four dependencies resolved in the calling
 * scope; the parameter holder is never read.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AddMoneyManager
import com.melnofen.transact.android.v2.idx.manager.AddMoneyManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AddMoneyManagerDefinition: Function2<Scope, ParametersHolder, AddMoneyManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddMoneyManager {
        // The API provider is looked up under the qualifier named by the CONSUMER_WEB resource
        // value, so a provider must be registered under exactly that name or resolution fails; the
        // other three are resolved by type alone.
        return AddMoneyManagerImpl(
            p1.get<AuthenticatedAPIProvider>(named(APIResources.APIResource.CONSUMER_WEB.value)),
            p1.get<TokenHelper>(),
            p1.get<CwApiManager>(),
            p1.get<IdxDatabase>()
        )
    }
}
