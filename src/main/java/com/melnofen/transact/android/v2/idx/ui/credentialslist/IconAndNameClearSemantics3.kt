/*
 * Stateless singleton semantics block whose invoke sets no property on the receiver and returns.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object IconAndNameClearSemantics3 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
