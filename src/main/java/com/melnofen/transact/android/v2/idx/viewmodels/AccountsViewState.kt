/*
 * Defines a closed set of account-screen states implementing IDXState: an account list with
 * loading flag, an error state, a default, and single-account detail states.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountsViewState: IDXState {
    /**
     * Every field has a default, so ShowAccountsListState() gives empty lists and isLoading false.
     */
    data class ShowAccountsListState(
        val allAccounts: List<AccountUI> = emptyList(),
        val depositableAccounts: List<AccountUI> = emptyList(),
        val isLoading: Boolean = false
    ): AccountsViewState()
    data object AccountsErrorState: AccountsViewState()
    data object Default: AccountsViewState()
    data class ShowStoredValueDetail(val accountUI: AccountUI): AccountsViewState()
    data class ShowMealPlanDetail(val accountUI: AccountUI): AccountsViewState()
}
