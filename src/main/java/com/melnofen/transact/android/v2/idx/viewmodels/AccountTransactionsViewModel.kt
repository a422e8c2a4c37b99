/*
 * Loads an account's transactions through AccountDetailManager and turns the result into screen
 * states. handleAction launches each load on the IO dispatcher in viewModelScope. The manager's
 * success callback emits either the empty state or the mapped list. Its failure callback emits an
 * error state whose retry sends ShowTransactions again for the same account. isLoading is set
 * before a load and cleared in every callback path just before a state is emitted, and a refresh
 * also sets isRefreshing around the load.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.utils.toMealPlanUI
import com.melnofen.transact.android.v2.idx.utils.toTransactionUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountTransactionsViewModel(
    private val accountDetailManager: AccountDetailManager
) : IDXBaseViewModel<AccountTransactionsState, AccountTransactionsAction>(AccountTransactionsState.Default) {

    val isLoading = MutableStateFlow(false)
    private suspend fun loadAccountTransactions(accountId: String) {
        isLoading.value = true
        accountDetailManager.getAccountTransactions(
            accountId, { transactionsData ->
                Timber.d("transactionsData: $transactionsData")
                if (transactionsData.transactions.isEmpty()) {
                    isLoading.value = false
                    emitState(AccountTransactionsState.EmptyTransactionsList)
                } else {
                    // Entries without a currency but with a count are meal plan items
                    val transactions = transactionsData.transactions.map { transaction ->
                        return@map if (transaction.currencyCode == null && transaction.count != null) {
                            // Example: an entry with a null currencyCode and a count of 3 becomes
                            // a meal plan item, while one with a currency code or with no count
                            // becomes a regular transaction.
                            transaction.toMealPlanUI()
                        } else {
                            transaction.toTransactionUI()
                        }
                    }
                    isLoading.value = false
                    emitState(AccountTransactionsState.ShowAccountTransactions(transactions))
                }
            }, {
                isLoading.value = false
                emitState(AccountTransactionsState.TransactionsListError {
                    Timber.d("TransactionsListError Retry")
                    // Retry goes through handleAction, so the base handling runs again and a new
                    // coroutine is launched instead of calling the loader directly.
                    handleAction(AccountTransactionsAction.ShowTransactions(accountId))
                })
            }
        )
    }

    override fun handleAction(action: AccountTransactionsAction) {
        super.handleAction(action)
        when (action) {
            is AccountTransactionsAction.ShowTransactions -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    loadAccountTransactions(action.accountID)
                }
            }

            is AccountTransactionsAction.RefreshTransactions -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    isRefreshing.value = true
                    loadAccountTransactions(action.accountID)
                    // This is cleared only after loadAccountTransactions returns, so the refresh
                    // flag stays set through the call to the manager.
                    isRefreshing.value = false
                }
            }
        }
    }
}
