/*
 * Attaches a Measurer2 as the design info provider on a semantics receiver, for use as a
 * ConstraintLayout's semantics block.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import android.annotation.SuppressLint
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

@SuppressLint("VisibleForTests")
internal class ConstraintLayoutDesignInfo(val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Each invocation sets the same measurer.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
