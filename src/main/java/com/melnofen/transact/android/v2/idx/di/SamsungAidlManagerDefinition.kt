/*
 * Koin factory that builds a SamsungAidlManagerImpl from the Context in the calling scope and
 * never reads the parameter holder.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SamsungAidlManagerDefinition: Function2<Scope, ParametersHolder, SamsungAidlManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SamsungAidlManager {
        return SamsungAidlManagerImpl(p1.get<Context>())
    }
}
