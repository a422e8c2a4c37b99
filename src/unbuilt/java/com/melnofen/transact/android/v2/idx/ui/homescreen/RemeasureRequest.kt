/*
 * A no-argument callback that forces ConstraintLayoutMeasurePolicy to measure again and marks the
 * inline constraint set as known dirty.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class RemeasureRequest(
        private val remeasureRequesterState: MutableState<Boolean>,
        private val constraintSet: ConstraintSetForInlineDsl
    ) : () -> Unit {
        override fun invoke() {

            // Flipping the value, false to true and then back to false, makes every call a real
            // change to a state the measure policy reads, so each call triggers a new measure
            // pass.
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.knownDirty = true
        }
    }
