/*
 * UI states for the accounts card: a loading skeleton, a loaded list of accounts with two display
 * flags, or an error carrying its analytics event.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.model.network.Account

sealed class AccountsCardViewBinding {
    object Skeleton: AccountsCardViewBinding()
    data class Accounts(val accounts: List<Account>, val showAddMoney: Boolean, val doesUserHavePaymentMethods: Boolean): AccountsCardViewBinding()
    data class Error(val analyticsEvent: FirebaseEvent.AccountsCardError): AccountsCardViewBinding()
}
