/*
 * Serializable payload pairing a session id with its amount and account.
 */
package com.melnofen.transact.android.v2.idx.repository.payments

import kotlinx.serialization.Serializable

@Serializable
data class SessionIdResponse(
    val sessionId: String,
    val amount: String,
    val accountId: String
)
