/*
 * A stateless shared constraint block that pins an element to the parent's top-start corner, so
 * any layout can reuse it.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.constraintlayout.compose.ConstrainScope

private object CredentialCardTopStartAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
