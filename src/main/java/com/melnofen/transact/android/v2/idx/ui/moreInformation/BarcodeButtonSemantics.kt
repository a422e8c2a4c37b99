/*
 * Gives a composable button semantics: called as a semantics block, it sets the node's role to
 * Button and its accessibility description to the given text.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

private class BarcodeButtonSemantics(
    private val showBarcodeContentDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        // Screen readers read this string, not the visible content.
        semantics.contentDescription = showBarcodeContentDescription
    }
}
