/*
 * Does nothing when invoked; both string arguments are ignored.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

object CredentialCardPreviewLightCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {

    }

}
