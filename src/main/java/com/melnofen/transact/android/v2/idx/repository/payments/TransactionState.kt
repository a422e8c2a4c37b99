/*
 * Lists transaction states, each carrying its own name as a string value.
 */
package com.melnofen.transact.android.v2.idx.repository.payments

enum class TransactionState(val value: String) {
    IN_PROGRESS("IN_PROGRESS"),
    PAYMENT_SUCCESSFUL("PAYMENT_SUCCESSFUL"),
    DEPOSIT_FAILED("DEPOSIT_FAILED"),
    SUCCESS("SUCCESS")
}
