/*
 * Serializable navigation destination carrying the account to show and a flag for whether adding
 * money is offered there.
 */
package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import kotlinx.serialization.Serializable

@Serializable
data class AccountDetailNavRoute(
    val accountUI: AccountUI,
    val isAddMoneyAllowed: Boolean
)
