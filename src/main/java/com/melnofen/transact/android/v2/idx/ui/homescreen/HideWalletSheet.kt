/*
 * Launches a coroutine in the receiver scope that animates the wallet sheet to hidden and returns
 * its Job.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.hideWalletSheet(
    selectWalletBottomSheetState: SheetState,
): Job {
    return launch {
        // hide() suspends until the animation ends or is interrupted.
        selectWalletBottomSheetState.hide()
    }
}
