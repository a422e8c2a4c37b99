/*
 * Holds an account's balances as strings; cash-equivalence and count values may be null, the
 * transaction flag cannot.
 */
package com.melnofen.transact.android.v2.idx.repository.accountdetails

data class Account(
    val accountBalance: String,
    val accountTypeName: String,
    val cashEquivalenceAmount: String?,
    val cashEquivalenceAvailable: String?,
    val cashEquivalenceForfeitedAmount: String?,
    val cashEquivalenceTransaction: Boolean,
    val countBalance: String?
)
