/*
 * Completion callback that finishes accepting the enhanced-messaging prompt, but only once its
 * modal sheet is no longer visible; the Throwable argument is ignored.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders

@OptIn(ExperimentalMaterial3Api::class)
internal class ShowAddToWalletCampusViewAcceptEnhancedMessaging(
    private val enhancedMessagingModalSheetState: SheetState,
    private val enhancedMessagingModalVisibility: MutableState<Boolean>,
    private val onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    private val walletProvider: MutableState<WalletProviders>,
    private val oemDeviceType: MutableState<OemDeviceType>
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // If the sheet is still visible, nothing changes and the accept callback does not fire.
        if (!enhancedMessagingModalSheetState.isVisible) {
            enhancedMessagingModalVisibility.value = false
            // Provider and device type are read from their states at call time, not at
            // construction.
            onAcceptEnhancedMessaging.invoke(walletProvider.value, oemDeviceType.value)
        }
    }

}
