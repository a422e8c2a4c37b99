/*
 * Carries the device id that EnrollDeviceViewModel needs to start enrollment.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class EnrollDeviceAction : IDXAction {
    data class EnrollDevice(val deviceId: String) : EnrollDeviceAction()
}
