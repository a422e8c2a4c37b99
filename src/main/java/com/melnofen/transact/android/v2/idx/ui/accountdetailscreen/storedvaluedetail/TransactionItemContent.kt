/*
 * Adapts a plain composable lambda so it can be used as a lazy item body; the LazyItemScope
 * receiver is not used.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class TransactionItemContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        content.invoke()
    }
}
