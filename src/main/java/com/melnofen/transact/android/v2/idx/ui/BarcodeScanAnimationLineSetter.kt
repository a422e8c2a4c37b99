package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.runtime.MutableFloatState

// Stores the first reported value as the scan line's horizontal position; the second value is ignored.
internal class BarcodeScanAnimationLineSetter(
    private val linePositionX: MutableFloatState,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, width: Float) {
        // Writing floatValue notifies every reader of linePositionX, which schedules their
        // recomposition.
        linePositionX.floatValue = value
    }
}
