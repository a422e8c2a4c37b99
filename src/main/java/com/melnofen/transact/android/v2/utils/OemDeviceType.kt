/*
 * Lists device kinds, each with a display string, and maps strings back to entries.
 */
package com.melnofen.transact.android.v2.utils

import kotlinx.serialization.Serializable

@Serializable
enum class OemDeviceType(val oemDeviceType: String) {
    MOBILE("Mobile"),

    WEARABLE("Wearable");

    companion object {
        fun fromString(deviceType: String): OemDeviceType? {
            // Matching ignores case, so "wearable" returns WEARABLE, and a string with no match
            // returns null.
            return entries.find { it.oemDeviceType.equals(deviceType, ignoreCase = true) }
        }
    }
}
