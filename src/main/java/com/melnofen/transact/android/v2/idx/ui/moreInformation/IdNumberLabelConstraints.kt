/*
 * Places an element 16.dp below idNumberLabelRef against the parent's start edge. It has no end or
 * bottom links, so its content sets its size.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IdNumberLabelConstraints(
    private val idNumberLabelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(idNumberLabelRef.bottom, 16.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
