/*
 * Completion handler that closes the wallet sheet state, starts hiding the device sheet and raises
 * the enhanced messaging modal. The device sheet flag is cleared only later, from that hide's own
 * completion, and only if the sheet ends up hidden.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class SelectWalletDismissHandler(
    private val selectWalletBottomSheetState: SheetState,
    private val scope: CoroutineScope,
    private val enhancedMessagingModalVisibility: MutableState<Boolean>,
    private val showSelectWalletBottomSheet: MutableState<Boolean>,
    private val selectDeviceBottomSheetState: SheetState,
    private val showSelectDeviceBottomSheet: MutableState<Boolean>,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // If the wallet sheet is still visible, for example because its hide was interrupted, its
        // flag stays true.
        if (!selectWalletBottomSheetState.isVisible) {
            showSelectWalletBottomSheet.value = false
        }
        // launch returns immediately, so the modal flag below is set before the device sheet has
        // finished hiding.
        scope.launch {
            selectDeviceBottomSheetState.hide()
        }.invokeOnCompletion {
            if (!selectDeviceBottomSheetState.isVisible) {
                showSelectDeviceBottomSheet.value = false
            }
        }
        enhancedMessagingModalVisibility.value = true
    }
}
