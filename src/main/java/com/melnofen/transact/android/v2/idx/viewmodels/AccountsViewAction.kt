/*
 * Actions for the accounts view: load the accounts list, handle a tap on one account, or refresh
 * the list.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountsViewAction : IDXAction {
    data object ShowAccountsLisAction : AccountsViewAction()
    data class AccountTap(val account: AccountUI) : AccountsViewAction()
    data object RefreshAccounts : AccountsViewAction()
}
