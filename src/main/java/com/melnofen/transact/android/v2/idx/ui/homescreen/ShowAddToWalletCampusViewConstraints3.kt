/*
 * Constraint block that pins an element to the parent's end edge and centres it vertically by
 * linking its top and bottom to the parent.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.constraintlayout.compose.ConstrainScope

private object ShowAddToWalletCampusViewConstraints3 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
