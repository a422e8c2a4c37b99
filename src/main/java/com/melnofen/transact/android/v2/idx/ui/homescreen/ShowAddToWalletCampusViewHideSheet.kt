/*
 * Suspending action that hides the enhanced-messaging sheet; the coroutine scope it receives goes
 * unused, and the call suspends until SheetState.hide() returns.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ShowAddToWalletCampusViewHideSheet(private val enhancedMessagingModalSheetState: SheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        enhancedMessagingModalSheetState.hide()
    }

}
