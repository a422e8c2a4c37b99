/*
 * Two device kinds, each paired with its display string.
 */
package com.melnofen.transact.android.v2.util

enum class OemDeviceType(val oemDeviceType: kotlin.String) {
    MOBILE("Mobile"),
    WEARABLE("Wearable")
}
