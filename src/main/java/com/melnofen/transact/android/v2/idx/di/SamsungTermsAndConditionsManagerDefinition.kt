/*
 * Koin factory that assembles a SamsungTermsAndConditionsManagerImpl from an enroll API manager,
 * an AIDL manager and the database, all taken from the calling scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.manager.SamsungEnrollApiManager
import com.melnofen.transact.android.v2.idx.manager.SamsungTermsAndConditionsManager
import com.melnofen.transact.android.v2.idx.manager.SamsungTermsAndConditionsManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SamsungTermsAndConditionsManagerDefinition: Function2<Scope, ParametersHolder, SamsungTermsAndConditionsManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SamsungTermsAndConditionsManager {
        return SamsungTermsAndConditionsManagerImpl(
            p1.get<SamsungEnrollApiManager>(parameters = McApiResourceParameters),
            p1.get<SamsungAidlManager>(),
            p1.get<IdxDatabase>()
        )
    }
}
