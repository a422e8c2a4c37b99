/*
 * Declares a suspending lookup of a deposit transaction by session id, where onError defaults to a
 * no-op so callers may omit it.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsDepositTransactionResponse

interface AddMoneyPaymentStatusManager {
    suspend fun getPaymentsDepositTransaction(
        sessionId: String,
        onSuccess: (response: PaymentsDepositTransactionResponse) -> Unit,
        onError: () -> Unit = {}
    )
}
