/*
 * Stacks an element 12dp under the bottom of the given title reference, with its start edge 8dp in
 * from the parent's start.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintsBelowTitle(
    private val credentialTitleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        // Because this links to the reference's bottom edge, the element moves down whenever the
        // referenced element grows taller.
        constrainAs.top.linkTo(credentialTitleRef.bottom, 12.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
    }
}
