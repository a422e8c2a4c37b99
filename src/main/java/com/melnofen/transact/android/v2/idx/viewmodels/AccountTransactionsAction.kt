/*
 * Actions the transactions view model accepts; each carries an account ID and either loads or
 * refreshes the list.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class AccountTransactionsAction : IDXAction {
    data class ShowTransactions(val accountID: String) : AccountTransactionsAction()
    data class RefreshTransactions(val accountID: String) : AccountTransactionsAction()
}
