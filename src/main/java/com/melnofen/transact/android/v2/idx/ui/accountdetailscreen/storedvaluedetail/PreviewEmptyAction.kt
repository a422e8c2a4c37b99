/*
 * An empty no-argument action; calling it has no effect.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

private object PreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
