/*
 * Spans an element between the parent's start and end with 8dp margins on each side, and sets its
 * top 4dp below the bottom of the given reference.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CredentialInfoConstraints(
    private val credentialInfoRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val constrainAs = scope
        // With both start and end linked, the horizontal position depends on both edges, so under
        // the default wrap-content width the element is centred between the margins.
        constrainAs.start.linkTo(constrainAs.parent.start, 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 8.dp)
        constrainAs.top.linkTo(credentialInfoRef.bottom, 4.dp)
    }
}
