/*
 * Turns account detail actions into header states by fetching account details, picking the entry
 * whose id matches, and emitting it with a computed add-money flag. A collector started at
 * construction mirrors the data store's deposit permission into canDeposit, which the flag reads
 * at the moment the state is built, so a header built before the first value arrives uses false.
 * Both actions fetch on the io dispatcher; only the header action also records the account in
 * currentAccount, and only the refresh action toggles isRefreshing.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.utils.toAccountUI

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccountDetailViewModel(
    private val accountDetailManager: AccountDetailManager,
    private val dataStoreManager: DataStoreManager,
    private val applicationProvider: ApplicationProvider
) : IDXBaseViewModel<AccountDetailState, AccountDetailAction>(AccountDetailState.Default) {

    internal val canDeposit = MutableStateFlow(false)

    private val _currentAccount = MutableStateFlow<AccountUI?>(null)
    val currentAccount: StateFlow<AccountUI?> = _currentAccount.asStateFlow()

    init {
        // Keep the global deposit permission in sync with the data store
        viewModelScope.launch {
            dataStoreManager.depositAllowed.collect {
                canDeposit.value = it
            }
        }
    }

    private suspend fun refreshAccountHeader(accountId: String) {
        // Nothing is emitted when the details are null, the accounts list is null, or no entry has
        // the requested id, so the previous state stays.
        accountDetailManager.getAccountDetails(accountId)?.accounts?.firstOrNull { it.id == accountId }?.let {
            emitState(
                AccountDetailState.ShowAccountHeader(
                    accountUI = it.toAccountUI(),
                    addMoneyVisibility = addMoneyVisibility(it.toAccountUI().depositAllowed)
                )
            )
        }
    }

    /**
     * True only when all three hold; for example, an account that allows deposit with the feature
     * flag on still gives false while canDeposit is false.
     */
    fun addMoneyVisibility(isDepositAllowedForAccount: Boolean) =
        isDepositAllowedForAccount && this.canDeposit.value && applicationProvider.IDXAddMoneyFeatureFlagState

    override fun handleAction(action: AccountDetailAction) {
        super.handleAction(action)
        when (action) {
            is AccountDetailAction.ShowHeader -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    accountDetailManager.getAccountDetails(action.accountUI.id)?.accounts?.firstOrNull { it.id == action.accountUI.id }?.let {
                        _currentAccount.value = it.toAccountUI()
                        emitState(
                            AccountDetailState.ShowAccountHeader(
                                accountUI = it.toAccountUI(),
                                addMoneyVisibility = addMoneyVisibility(it.toAccountUI().depositAllowed)
                            )
                        )
                    }
                }
            }

            is AccountDetailAction.RefreshAccountDetails -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Set around the fetch so the flag covers the whole refresh, including when no
                    // matching account is found and nothing is emitted.
                    isRefreshing.value = true
                    refreshAccountHeader(action.accountId)
                    isRefreshing.value = false
                }
            }
        }
    }
}
