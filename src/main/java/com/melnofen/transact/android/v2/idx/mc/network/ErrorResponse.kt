package com.melnofen.transact.android.v2.idx.mc.network

/**
 * Nothing here prevents an empty list, so readers should not assume the first entry exists.
 */
data class ErrorResponse(
    val errors: List<ErrorDetail> // A returned error object can include multiple error entries.
)
