/*
 * Serializable navigation route whose single argument is a session ID string.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data class AddMoneyTransactionCompleteRoute(
    val sessionId: String,
)
