/*
 * Each call turns the scope's current container into a RawConstraintSet. The first snapshot seeds
 * the shared start and end states, and every later snapshot goes to the channel.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetSync(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val cs = RawConstraintSet(scope.containerObject.clone())
        // Seeds start and end on the first pass, then pushes later sets to the channel.
        if (start.value == null || end.value == null) {
            start.value = cs
            // Both states now hold the same instance, so later calls take the channel branch.
            end.value = start.value
        } else {
            // trySend returns without suspending, and its result is not checked here.
            channel.trySend(cs)
        }
    }
}
