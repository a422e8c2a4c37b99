/*
 * Click handler that ignores its argument and passes currentAccount's value to addMoneyClicked; it
 * does nothing while that value is null.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.runtime.State
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

private class AddMoneyClickHandler(
    private val currentAccount: State<AccountUI?>,
    private val addMoneyClicked: (AccountUI) -> Unit
): (AccountUI) -> Unit {
    override fun invoke(it: AccountUI) {
        currentAccount.value?.let<AccountUI, Unit>(addMoneyClicked)
    }
}
