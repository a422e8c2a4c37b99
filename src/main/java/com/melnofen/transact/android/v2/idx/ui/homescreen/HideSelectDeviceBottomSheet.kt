package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.SheetState

/**
 * Hides the Select Device bottom sheet.
 *
 * @param selectDeviceBottomSheetState State of the Select Device bottom sheet
 */
suspend fun hideSelectDeviceBottomSheet(selectDeviceBottomSheetState: SheetState) {
    // Suspends until the hide animation ends, so it must run in a coroutine.
    selectDeviceBottomSheetState.hide()
}
