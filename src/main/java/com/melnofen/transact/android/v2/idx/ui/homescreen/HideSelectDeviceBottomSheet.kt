package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the Select Device bottom sheet.
 *
 * @param selectDeviceBottomSheetState State of the Select Device bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSelectDeviceBottomSheet(selectDeviceBottomSheetState: SheetState) {
    // Suspends until the hide animation ends, so it must run in a coroutine.
    selectDeviceBottomSheetState.hide()
}
