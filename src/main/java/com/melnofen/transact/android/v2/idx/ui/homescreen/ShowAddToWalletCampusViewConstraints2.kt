/*
 * Constraint block that places an element 4 dp past the end edge of the given avatar reference and
 * centres it vertically by linking its top and bottom to the parent.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ShowAddToWalletCampusViewConstraints2(private val avatarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(avatarRef.end, margin = 4.dp)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

}
