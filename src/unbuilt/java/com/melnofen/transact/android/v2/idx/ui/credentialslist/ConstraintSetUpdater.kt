/*
 * Snapshots a ConstraintLayoutScope's container as a RawConstraintSet on every invoke. The first
 * call, while either state is still null, seeds both state holders with that one snapshot. Once
 * both are set, each later snapshot goes to the channel instead.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val lastConstraintSet: MutableState<RawConstraintSet?>,
    private val firstConstraintSet: MutableState<RawConstraintSet?>,
    private val constraintSetChannel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val tempRawSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states are seeded, further sets go through the channel
        if (lastConstraintSet.value != null && firstConstraintSet.value != null) {
            // trySend does not suspend; if the channel is full or closed it fails, and since the
            // result is ignored, that snapshot is simply dropped.
            constraintSetChannel.trySend(tempRawSet)
        } else {
            lastConstraintSet.value = tempRawSet
            // Both states now hold the same snapshot object, so the next invoke takes the channel
            // branch.
            firstConstraintSet.value = lastConstraintSet.value
        }
    }
}
