/*
 * Holds a no-argument callback whose empty body does nothing when invoked.
 */
package com.melnofen.transact.android.v2.idx.ui

private val DisabledWalletImageNoOp: () -> Unit = {
}
