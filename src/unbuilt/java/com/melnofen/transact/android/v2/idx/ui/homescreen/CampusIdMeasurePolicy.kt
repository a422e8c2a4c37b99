/*
 * Measures the card's children through Measurer2 and hands placement to CampusIdPlacementLambda.
 * Reading contentTracker and remeasureRequesterState inside measure subscribes this pass to both.
 * A write to either, from recomposition or from CampusIdRemeasureLambda, then triggers a new
 * measure.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class CampusIdMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map for each pass; performMeasure fills it and the placement block reads it, so
        // measure and placement see the same placeables.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read so that content recomposition triggers a remeasure
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a remeasure
        remeasureRequesterState.value
        // The layout takes the size the solver chose within the incoming constraints.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = CampusIdPlacementLambda(
                measurer = measurer,
                measurables = measurables,
                placeableMap = placeableMap,
            )
        )
    }
}
