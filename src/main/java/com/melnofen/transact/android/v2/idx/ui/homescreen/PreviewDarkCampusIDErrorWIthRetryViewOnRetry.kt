package com.melnofen.transact.android.v2.idx.ui.homescreen

/**
 * Held as a singleton, so the dark preview always receives the same callback instance.
 */
private object PreviewDarkCampusIDErrorWIthRetryViewOnRetry : ()-> Unit {
    override fun invoke() {
        // No-op retry handler for the preview.
    }

}
