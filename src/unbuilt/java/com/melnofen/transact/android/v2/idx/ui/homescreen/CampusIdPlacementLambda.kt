/*
 * Serves as the placement block of CampusIdMeasurePolicy's layout call, positioning children
 * through Measurer2.performLayout with the measurables and placeables from that measure pass.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class CampusIdPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables, placeableMap)
    }
}
