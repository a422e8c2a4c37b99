/*
 * Possible states of the transactions screen, starting at Default; the error state carries the
 * retry callback for the view to call.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class AccountTransactionsState : IDXState {
    data object Default : AccountTransactionsState()
    data class ShowAccountTransactions(val transactions: List<ITransactionUI>) :
        AccountTransactionsState()

    data object EmptyTransactionsList : AccountTransactionsState()
    data class TransactionsListError(val onRetry: () -> Unit) : AccountTransactionsState()
}
