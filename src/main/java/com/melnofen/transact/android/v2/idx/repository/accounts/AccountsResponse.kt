/*
 * Serializable container that decodes a payload into a list of Account entries.
 */
package com.melnofen.transact.android.v2.idx.repository.accounts

import kotlinx.serialization.Serializable

@Serializable
data class AccountsResponse(
    val accounts: List<Account>
)
