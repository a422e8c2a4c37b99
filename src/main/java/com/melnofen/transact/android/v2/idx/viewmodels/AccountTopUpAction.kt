/*
 * Defines the user intents the top-up view model accepts: editing the amount, choosing an account,
 * starting payment and dismissing an error.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountTopUpAction : IDXAction {
    data class UpdateAmount(val amount: String) : AccountTopUpAction()
    data class SetAccount(val account: AccountUI) : AccountTopUpAction()
    data object InitPayment : AccountTopUpAction()
    data object ClearError : AccountTopUpAction()
}
