/*
 * Private callback object of type (OemDeviceType) -> Unit whose invoke ignores the given device
 * type.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import com.melnofen.transact.android.v2.utils.OemDeviceType

private object PhoneRowPreviewSelect : (OemDeviceType) -> Unit {
    override fun invoke(deviceType: OemDeviceType) {
        //no op
    }
}
