/*
 * Holds the title, message and one of two resolution choices for an error shown to the user.
 */
package com.melnofen.transact.android.v2.ui.fragment

data class EnrollDeviceErrorBinding(
    val title: String,
    val message: String,
    val resolution: Resolution
) {
    enum class Resolution {
        OK,
        REVOKE
    }
}
