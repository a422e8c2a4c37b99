/*
 * Singleton implementing () -> Unit, so it can be passed as a callback.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus7 : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
