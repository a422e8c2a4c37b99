/*
 * Places children after measurement: Measurer2 lays out each measurable using the placeable that
 * ConstraintLayoutMeasurePolicy stored for it in the shared map.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import android.annotation.SuppressLint
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

@SuppressLint("VisibleForTests")
internal class ConstraintLayoutPlacement(val measurer: Measurer2, val measurables: List<Measurable>, val placeables:Map<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeables)
    }
}
