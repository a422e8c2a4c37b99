package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

// Marks the first text of the time section as a heading for accessibility.
internal object BarcodeTimeSectionHeading1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * heading() lets screen readers reach this text through heading navigation.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}
