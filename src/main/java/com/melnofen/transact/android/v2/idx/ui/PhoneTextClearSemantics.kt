/*
 * Defines a semantics lambda that adds nothing to the node it is applied to.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val PhoneTextClearSemantics: SemanticsPropertyReceiver.() -> Unit = {
}
