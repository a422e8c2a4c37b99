/*
 * Pins an element inside a ConstraintLayout: its top sits 16dp below the parent's top and its
 * start 8dp in from the parent's start.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CardTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        constrainAs.top.linkTo(constrainAs.parent.top, 16.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
    }
}
