/*
 * Defines the screen states the top-up view model emits: idle, account details with the typed
 * amount, a payment session to load, or an error.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

sealed class AccountTopUpState : IDXState {
    data object Default : AccountTopUpState()
    data class ShowAccountDetails(
        val account : AccountUI,
        val amount : String = ""
    ) : AccountTopUpState()
    data class LoadPaymentUI(val sessionId : String) : AccountTopUpState()
    data class Error(val message : String) : AccountTopUpState()
    data object ClearError : AccountTopUpState()
}
