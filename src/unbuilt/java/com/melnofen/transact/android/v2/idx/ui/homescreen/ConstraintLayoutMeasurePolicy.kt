/*
 * Measures and places the header's children through Measurer2. performMeasure fills the placeables
 * map against the constraint set and returns the layout size, and performLayout then places the
 * children from that same map. The policy reads contentTracker and remeasureRequesterState, so a
 * write to either of them, from Content's composition or from RemeasureRequest, makes this measure
 * run again.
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

private class ConstraintLayoutMeasurePolicy(
        private val contentTracker: MutableState<Unit>,
        private val measurer: Measurer2,
        private val constraintSet: ConstraintSetForInlineDsl,
        private val optimizationLevel: Int,
        private val remeasureRequesterState: MutableState<Boolean>,
    ) : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // A new map is made on each pass; it is filled by performMeasure and then read by
            // performLayout in the placement block.
            val placeables = mutableMapOf<Measurable, Placeable>()
            contentTracker.value // Make compose aware we depend on this

            val layoutSize = measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )

            remeasureRequesterState.value // Make compose aware we depend on this

            // The width and height from performMeasure become this layout's size; the placement
            // lambda runs later, in the placement phase.
            return layout(layoutSize.width, layoutSize.height) {
                measurer.performLayout(this, measurables, placeables)
            }
        }
    }
