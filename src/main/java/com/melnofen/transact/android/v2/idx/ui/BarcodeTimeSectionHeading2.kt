package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

// Marks the second text of the time section as a heading for accessibility.
internal object BarcodeTimeSectionHeading2 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Identical in effect to BarcodeTimeSectionHeading1; it sets only the heading property.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}
