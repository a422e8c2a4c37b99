/*
 * Constrains a fixed-width column that sits right of endGuideline, below walletTypeRef, and ends
 * level with credentialCardNumber's bottom edge.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class CardNumberLayoutConstraintsAlt(
    private val walletTypeRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val credentialCardNumber: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(walletTypeRef.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(endGuideline)
        constrainAs.bottom.linkTo(credentialCardNumber.bottom)
        // With both horizontal sides linked, the 90.dp width is centered in the span from
        // endGuideline to the parent's end.
        constrainAs.width = Dimension.value(90.dp)
        // fillToConstraints makes the height equal to the gap between walletTypeRef's bottom and
        // credentialCardNumber's bottom.
        constrainAs.height = Dimension.fillToConstraints
    }
}
