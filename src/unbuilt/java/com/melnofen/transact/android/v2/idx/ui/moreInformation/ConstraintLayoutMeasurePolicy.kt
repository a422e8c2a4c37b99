/*
 * Measures and sizes a ConstraintLayout. Measurer2 solves the constraint set against the incoming
 * constraints, and the resulting size and placeables go to ConstraintLayoutPlacement. Reads of two
 * shared states link measurement to content composition and to ConstraintLayoutRemeasure.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

@SuppressLint("VisibleForTests")
internal class ConstraintLayoutMeasurePolicy(val contentTracker: MutableState<Unit>, val measurer: Measurer2, val constraintSet: ConstraintSetForInlineDsl, val optimizationLevel: Int, val remeasureRequester: MutableState<Boolean>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Filled by performMeasure and read again during placement.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read only to subscribe measurement to writes made by the content block.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,layoutDirection, constraintSet, measurables, placeables, optimizationLevel
        )
        // Read so that ConstraintLayoutRemeasure's toggle of this state triggers measuring again.
        remeasureRequester.value
        return layout(size.width, size.height, placementBlock = ConstraintLayoutPlacement(measurer, measurables, placeables))
    }
}
