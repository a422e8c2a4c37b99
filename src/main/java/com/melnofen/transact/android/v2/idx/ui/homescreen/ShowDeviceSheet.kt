/*
 * Launches a coroutine in the receiver scope that animates the device sheet to visible and returns
 * its Job.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.showDeviceSheet(
    selectDeviceBottomSheetState: SheetState,
): Job {
    return launch {
        // show() suspends until the animation ends, so the Job completes only then.
        selectDeviceBottomSheetState.show()
    }
}
