/*
 * Gives a node a fixed content description, which screen readers announce instead of reading its
 * children.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private val DisabledPhoneRowDescription: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "Samsung Phone Row - Disabled"
}
