/*
 * Koin factory that wraps the Android Context from the calling scope in a
 * BluetoothStateProviderImpl; the supplied parameters are ignored, so every caller gets the same
 * construction.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import com.melnofen.transact.android.v2.utils.BluetoothStateProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothStateProviderDefinition: Function2<Scope, ParametersHolder, BluetoothStateProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BluetoothStateProvider {
        return BluetoothStateProviderImpl(p1.get<Context>())
    }
}
