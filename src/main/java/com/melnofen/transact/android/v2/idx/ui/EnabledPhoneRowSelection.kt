package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.OemDeviceType

// Reports the phone as the selected device and marks the click as handled.
private fun EnabledPhoneRowSelection(onSelection: (OemDeviceType) -> Unit): () -> Boolean = {
    onSelection(OemDeviceType.MOBILE)
    true
}
