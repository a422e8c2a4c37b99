/*
 * One page of transactions plus the Paging values that position it.
 */
package com.melnofen.transact.android.v2.idx.repository.accountdetails

data class AccountTransactionsResponse(
    val paging: Paging,
    val transactions: List<Transaction>
)
