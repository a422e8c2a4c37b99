/*
 * Click handler that only sets the shared dialog flag to true. Nothing here sets it back to false.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.runtime.MutableState

private class ShowRetireDialogClick(
    private val showRetireCredentialDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRetireCredentialDialog.value = true
    }
}
