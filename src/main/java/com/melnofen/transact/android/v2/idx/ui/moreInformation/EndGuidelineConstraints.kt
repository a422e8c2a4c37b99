/*
 * Places an element at the parent's top, between endGuideline and the parent's end. No width is
 * set, so the element keeps its own width and is centered in that span.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class EndGuidelineConstraints(
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(endGuideline)
    }
}
