/*
 * Declares a suspending request for a payment session id for an amount and account, answered
 * through callbacks.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.payments.SessionIdResponse

interface AddMoneyManager {
    suspend fun getSessionId(
        amount: String,
        accountId: String,
        onSuccess: (response: SessionIdResponse) -> Unit,
        onError: () -> Unit
    )
}
