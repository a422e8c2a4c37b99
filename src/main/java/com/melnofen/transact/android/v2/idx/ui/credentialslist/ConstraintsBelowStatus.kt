/*
 * Places an element 8dp from the parent's start and 4dp beneath the bottom of the given status
 * reference, stacking it under that element.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintsBelowStatus(
    private val statusRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
        constrainAs.top.linkTo(statusRef.bottom, 4.dp)
    }
}
