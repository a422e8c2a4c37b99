/*
 * Paging counts sent with the credentials list: offset, limit, total.
 */
package com.melnofen.transact.android.v2.idx.repository.credentialsList

data class Paging(
    val offset: Int,
    val limit: Int,
    val total: Int
)
