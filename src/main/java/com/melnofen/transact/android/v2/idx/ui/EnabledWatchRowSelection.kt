package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.OemDeviceType

// Reports the watch as the selected device and marks the click as handled.
private fun EnabledWatchRowSelection(onSelection: (OemDeviceType) -> Unit): () -> Boolean = {
    onSelection(OemDeviceType.WEARABLE)
    true
}
