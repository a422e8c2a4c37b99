/*
 * Integer pair for mobile and wearable allowance, serialized with Gson by selectDevice.
 */
package com.melnofen.transact.android.v2.im2go

import androidx.annotation.Keep

@Keep
data class DeviceObject(
    val mobileAllowed: Int,
    val wearableAllowed: Int
)
