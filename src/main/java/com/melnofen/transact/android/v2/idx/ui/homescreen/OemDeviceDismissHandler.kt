/*
 * Completion handler, typed to match Job.invokeOnCompletion, that runs after a hide attempt on the
 * wallet sheet. Once that sheet is really hidden, it resets the device type to MOBILE and the
 * provider to Google, removes the wallet sheet and shows the enhanced messaging modal.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders

@OptIn(ExperimentalMaterial3Api::class)
private class OemDeviceDismissHandler(
    private val selectWalletBottomSheetState: SheetState,
    private val enhancedMessagingModalVisibility: MutableState<Boolean>,
    private val oemDeviceType: MutableState<OemDeviceType>,
    private val walletProvider: MutableState<WalletProviders>,
    private val showSelectWalletBottomSheet: MutableState<Boolean>,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The throwable is ignored and visibility decides. If the hide was interrupted while the
        // sheet still shows, all four states stay untouched.
        if (!selectWalletBottomSheetState.isVisible) {
            oemDeviceType.value = OemDeviceType.MOBILE
            walletProvider.value = WalletProviders.Google
            showSelectWalletBottomSheet.value = false
            enhancedMessagingModalVisibility.value = true
        }
    }
}
