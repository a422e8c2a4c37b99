/*
 * Actions the account detail view model handles: show an account's header, or refresh it by id.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountDetailAction : IDXAction {
    data class ShowHeader(val accountUI: AccountUI) : AccountDetailAction()
    data class RefreshAccountDetails(val accountId: String) : AccountDetailAction()
}
