/*
 * Holds a semantics block whose empty body adds no properties to the node.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val EnabledPhoneRowClearSemantics: SemanticsPropertyReceiver.() -> Unit = {
}
