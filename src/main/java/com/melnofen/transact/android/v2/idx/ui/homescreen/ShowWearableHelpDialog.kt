/*
 * Callback that sets the shared MutableState to true when invoked. It never sets the state back to
 * false.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.MutableState

internal class ShowWearableHelpDialog(
    private val wearableHelpDialogVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        wearableHelpDialogVisibility.value =  true
    }
}
