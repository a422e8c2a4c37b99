/*
 * Gson model of an error body that holds a list of Error entries.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errors")
    val errors: List<Error>
)
