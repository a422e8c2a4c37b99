package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders

private class ShowAddToWalletCampusViewAcceptEnhancedMessaging(
    private val enhancedMessagingModalSheetState: SheetState,
    private val enhancedMessagingModalVisibility: MutableState<Boolean>,
    private val onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    private val walletProvider: MutableState<WalletProviders?>,
    private val oemDeviceType: MutableState<OemDeviceType?>
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Acts only once the sheet is no longer visible, so an interrupted hide does not accept.
        if (!enhancedMessagingModalSheetState.isVisible) {
            enhancedMessagingModalVisibility.value = false
            // Both walletProvider and oemDeviceType must already be set here, or this throws
            // NullPointerException.
            onAcceptEnhancedMessaging.invoke(walletProvider.value!!, oemDeviceType.value!!)
        }
    }

}
