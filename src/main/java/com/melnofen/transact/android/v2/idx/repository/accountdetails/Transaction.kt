/*
 * Holds one transaction record, keeping amount, balance and post time as strings, with its Account
 * entries in a list.
 */
package com.melnofen.transact.android.v2.idx.repository.accountdetails

/**
 * As a data class, equals, hashCode and copy use all seventeen properties, and the nullable fields
 * may be absent.
 */
data class Transaction(
    val accountBalance: String,
    val accountTypeName: String,
    val accounts: List<Account>,
    val amount: String,
    val cashEquivalenceTransaction: Boolean,
    val count: Int?,
    val countBalance: Int?,
    val credentialIcon: String?,
    val credentialTypeName: String?,
    val currencyCode: String?,
    val debitCredit: String,
    val description: String,
    val issuerType: String?,
    val postDateTime: String,
    val result: String,
    val transactionIcon: String,
    val transactionId: String
)
