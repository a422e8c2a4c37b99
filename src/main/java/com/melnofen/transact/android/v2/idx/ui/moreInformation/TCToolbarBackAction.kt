/*
 * Forwards each invocation unchanged to the supplied back-pressed callback.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

class TCToolbarBackAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackPressed()
    }
}
