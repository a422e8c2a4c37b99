/*
 * Holds a semantics block whose empty body sets no properties on the node.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val DisabledPhoneRowClearSemanticsFirst: SemanticsPropertyReceiver.() -> Unit = {
}
