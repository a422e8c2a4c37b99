/*
 * Dismiss handler that hides the enhanced-messaging modal by setting its shared visibility state
 * to false.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.MutableState

internal class ShowAddToWalletCampusViewDismiss5(private val enhancedMessagingModalVisibility: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        enhancedMessagingModalVisibility.value = false
    }

}
