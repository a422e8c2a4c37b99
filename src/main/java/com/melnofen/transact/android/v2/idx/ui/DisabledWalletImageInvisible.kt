/*
 * Marks a node as invisible to the user, so accessibility services skip it.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private val DisabledWalletImageInvisible: SemanticsPropertyReceiver.() -> Unit = {
    invisibleToUser()
}
