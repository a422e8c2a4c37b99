/*
 * Forces the card to measure again by changing state the measure reads and flagging the constraint
 * set as dirty.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class CampusIdRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override operator fun invoke() {
        // Toggling means every call writes a new value; assigning true twice would not notify
        // readers.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
