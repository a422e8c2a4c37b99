package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Handles dismissal of the Select Device bottom sheet.
 *
 * Updates the visibility state when the sheet is closed.
 *
 * @param selectDeviceBottomSheetState State of the Select Device bottom sheet
 * @param showSelectDeviceBottomSheetState State controlling the visibility of the Select Device bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
class SelectDeviceSheetDismissHandler(
    private val selectDeviceBottomSheetState: SheetState,
    private val showSelectDeviceBottomSheetState: MutableState<Boolean> 
) : (Throwable?) -> Unit {
    /**
     * The Throwable is ignored, so failure or cancellation is handled like normal completion.
     */
    override fun invoke(p1: Throwable?) {
        // A sheet that is still visible keeps the flag true.
        if(!selectDeviceBottomSheetState.isVisible)
            showSelectDeviceBottomSheetState.value = false
    }
}
