/*
 * Koin factory that assembles an AddMoneyPaymentStatusManagerImpl from the calling scope and
 * ignores the parameter holder.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AddMoneyPaymentStatusManager
import com.melnofen.transact.android.v2.idx.manager.AddMoneyPaymentStatusManagerImpl
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AddMoneyPaymentStatusManagerDefinition: Function2<Scope, ParametersHolder, AddMoneyPaymentStatusManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddMoneyPaymentStatusManager {
        // It takes the same four dependencies in the same order as AddMoneyManagerDefinition, with
        // the API provider fixed to the CONSUMER_WEB qualifier rather than chosen by a caller
        // parameter.
        return AddMoneyPaymentStatusManagerImpl(
            p1.get<AuthenticatedAPIProvider>(named(APIResources.APIResource.CONSUMER_WEB.value)),
            p1.get<TokenHelper>(),
            p1.get<CwApiManager>(),
            p1.get<IdxDatabase>()
        )
    }
}
