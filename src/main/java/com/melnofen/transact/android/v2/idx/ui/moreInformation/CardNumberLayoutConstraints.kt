/*
 * Supplies the constraints for a column beside the card number. Its top sits under walletTypeRef
 * and its bottom lines up with credentialCardNumber's bottom. Horizontally it spans from
 * endGuideline to the parent's end.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class CardNumberLayoutConstraints(
    private val walletTypeRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val credentialCardNumber: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(walletTypeRef.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.start.linkTo(endGuideline)
        constrainAs.bottom.linkTo(credentialCardNumber.bottom)
        // A fixed width with both start and end linked centers the 90.dp element between
        // endGuideline and the parent's end.
        constrainAs.width = Dimension.value(90.dp)
        // Height stretches from walletTypeRef's bottom to credentialCardNumber's bottom, so the
        // column follows the card number row.
        constrainAs.height = Dimension.fillToConstraints
    }
}
