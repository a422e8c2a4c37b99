/*
 * Places an element against the parent's end with an 8dp margin, and puts its top 8dp below the
 * top of the given status reference.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintsAtStatusEnd(
    private val statusRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        constrainAs.end.linkTo(constrainAs.parent.end, 8.dp)
        constrainAs.top.linkTo(statusRef.top, 8.dp)
    }
}
