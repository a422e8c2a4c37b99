/*
 * Places an element below credentialCardNumber and centers it horizontally in the parent.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CardNumberPaddingConstraints(
    private val credentialCardNumber: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With both vertical sides linked, the element keeps a 16.dp gap above it and a 16.dp gap
        // to the parent's bottom.
        constrainAs.top.linkTo(credentialCardNumber.bottom, 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 16.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
