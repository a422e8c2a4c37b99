/*
 * Serializable error entry with mutable fields; source is optional and defaults to null.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import kotlinx.serialization.Serializable

@Serializable
data class Error (
    var errorCode: String,
    var errorMessage: String,
    var source: ErrorSource? = null
)
