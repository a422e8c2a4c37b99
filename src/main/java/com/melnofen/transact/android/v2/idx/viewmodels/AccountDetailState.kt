/*
 * Screen states: the initial default, or a header with its account and whether add-money shows.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountDetailState : IDXState {
    data object Default : AccountDetailState()
    data class ShowAccountHeader(val accountUI: AccountUI, val addMoneyVisibility: Boolean) :
        AccountDetailState()
}
