/*
 * Defines a semantics lambda that adds no semantics properties when it is applied.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val DisabledPhoneRowClearSemanticsSecond: SemanticsPropertyReceiver.() -> Unit = {
}
