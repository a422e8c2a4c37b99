/*
 * Three integer paging values returned with a transactions page; none are nullable.
 */
package com.melnofen.transact.android.v2.idx.repository.accountdetails

data class Paging(
    val limit: Int,
    val offset: Int,
    val total: Int
)
