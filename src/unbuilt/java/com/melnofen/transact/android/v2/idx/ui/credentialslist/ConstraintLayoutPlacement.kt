/*
 * Packages a placement step as a function value. When it is invoked with a placement scope, it
 * calls the measurer's performLayout on the stored measurables and placeable map, with both the
 * measurer and the scope as receivers.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable?, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeableScope: Placeable.PlacementScope) {
        with(measurer) {
            with(placeableScope) {
                performLayout(measurables, placeableMap)
            }
        }
    }
}
