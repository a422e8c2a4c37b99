package com.melnofen.transact.android.v2.ui.activity

import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding

/**
 * Provides full screen modals.
 */
interface FullScreenModalProvider {
    /**
     * Show a full screen modal view
     *
     * @param binding of the modal view
     * @param userDismissListener called when the user dismisses the modal
     */
    fun showFullScreenModal(binding: FullScreenModalViewBinding, userDismissListener: () -> Unit)
}
