/*
 * Koin factory whose API provider is chosen by the caller: the first parameter names the
 * qualifier, and the token helper and database come from the scope by type.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.SamsungEnrollApiManager
import com.melnofen.transact.android.v2.idx.manager.SamsungEnrollApiManagerImpl
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SamsungEnrollApiManagerDefinition: Function2<Scope, ParametersHolder, SamsungEnrollApiManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SamsungEnrollApiManager {
        // Index 0 must hold a String; if it is missing or of another type, Koin fails the
        // resolution. With McApiResourceParameters, the MC value selects the provider named for
        // MC.
        val resource = p2.elementAt<String>(0, String::class)
        return SamsungEnrollApiManagerImpl(
            p1.get<AuthenticatedAPIProvider>(named(resource)),
            p1.get<TokenHelper>(),
            p1.get<IdxDatabase>()
        )
    }
}
