/*
 * Deposit transaction details from the payments lookup, with its state typed as TransactionState.
 */
package com.melnofen.transact.android.v2.idx.repository.payments

/**
 * Four fields are nullable, and amounts stay strings, so nothing here parses numbers.
 */
data class PaymentsDepositTransactionResponse(
    val accountTypeName: String,
    val accountBalance: String?,
    val amount: String,
    val currencyCode: String,
    val idxReferenceId: String,
    val paymentsTransactionNumber: String?,
    val sessionId: String,
    val transactionId: String?,
    val transactionState: TransactionState,
    val customerId: String?
)
