/*
 * Serializable record of where an error came from; all four properties are nullable and default to
 * null, so missing JSON keys decode as null.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorSource(
    val field: String? = null,
    var pathParameter: String? = null,
    var queryParameter: String? = null,
    var header: String? = null
)
