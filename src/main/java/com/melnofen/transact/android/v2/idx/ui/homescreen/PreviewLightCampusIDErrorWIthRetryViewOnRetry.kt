package com.melnofen.transact.android.v2.idx.ui.homescreen

/**
 * Held as a singleton, so the light preview always receives the same callback instance.
 */
private object PreviewLightCampusIDErrorWIthRetryViewOnRetry : ()-> Unit {
    override fun invoke() {
        // No-op retry handler for the preview.
    }

}
