/*
 * Adapts an add-money callback into an account action that always passes the account captured at
 * construction, ignoring its argument.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

private class AddMoneyAction(
    private val addMoneyClicked: (AccountUI) -> Unit,
    private val accountUI: AccountUI
) : (AccountUI) -> Unit {
    override fun invoke(it: AccountUI) {
        addMoneyClicked(accountUI)
    }
}
