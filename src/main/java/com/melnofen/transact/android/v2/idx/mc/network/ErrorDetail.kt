/*
 * Immutable code-and-message pair; ErrorResponse collects a list of these entries.
 */
package com.melnofen.transact.android.v2.idx.mc.network

data class ErrorDetail(
    val errorCode: String,
    val errorMessage: String
)
