/*
 * Answers the Bluetooth check by reading the enabled flag of the BluetoothManager system service's
 * default adapter, and logs that value first.
 */
package com.melnofen.transact.android.v2.utils

import android.bluetooth.BluetoothManager
import android.content.Context
import timber.log.Timber

class BluetoothStateProviderImpl(private val context: Context) : BluetoothStateProvider {
    override fun isBluetoothEnabled(): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        Timber.d("isBluetoothEnabled: ${manager.adapter?.isEnabled}")
        // A device with no adapter gives null here, and the == true comparison turns that into
        // false.
        return manager.adapter?.isEnabled == true
    }
}
