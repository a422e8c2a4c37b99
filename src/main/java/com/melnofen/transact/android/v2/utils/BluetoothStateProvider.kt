/*
 * Puts the Bluetooth on/off check behind an interface so implementations can be swapped.
 */
package com.melnofen.transact.android.v2.utils

interface BluetoothStateProvider {
    fun isBluetoothEnabled(): Boolean
}
