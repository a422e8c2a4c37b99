/*
 * Launches a coroutine in the receiver scope that hides the wallet sheet and hands back its Job.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.hideWalletSheetOnMobile(
    selectWalletBottomSheetState: SheetState,
): Job {
    // The launch returns at once, so the sheet may still be visible when this function returns.
    return launch {
        selectWalletBottomSheetState.hide()
    }
}
