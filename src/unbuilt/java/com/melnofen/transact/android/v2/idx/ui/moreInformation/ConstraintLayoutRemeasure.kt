/*
 * Requests a fresh measure pass of the ConstraintLayout by changing the state that
 * ConstraintLayoutMeasurePolicy reads and by marking its constraint set as dirty.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasure(val remeasureRequester: MutableState<Boolean>, val constraintSet: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        // Toggling makes every write a real change: false becomes true, then true becomes false on
        // the next call.
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.setKnownDirty(true)
    }
}
