/*
 * Refresh callback for the account detail route. Each call first sends a details refresh to the
 * detail view model, then a transactions refresh to the transactions view model.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsViewModel

private class AccountDetailRouteRefreshAction(
    private val accountDetailViewModel: AccountDetailViewModel,
    private val accountUI: AccountUI,
    private val accountTransactionsViewModel: AccountTransactionsViewModel
): () -> Unit {
    override fun invoke() {
        // Both actions carry the id of the accountUI captured at construction. If the screen
        // switches accounts, a new instance is needed; otherwise refreshes keep targeting the old
        // id.
        accountDetailViewModel.handleAction(
            AccountDetailAction.RefreshAccountDetails(
                accountId = accountUI.id
            )
        )

        accountTransactionsViewModel.handleAction(
            AccountTransactionsAction.RefreshTransactions(
                accountID = accountUI.id
            )
        )
    }
}
