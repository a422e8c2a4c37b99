/*
 * Centres an element horizontally in the parent and places its top 8dp below the bottom of the
 * given reference.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(
    private val iconRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.start.linkTo(constrainAs.parent.start, 0.dp)
        // The element follows the reference's bottom edge, so it shifts whenever that element's
        // height changes.
        constrainAs.top.linkTo(iconRef.bottom, 8.dp)
    }
}
