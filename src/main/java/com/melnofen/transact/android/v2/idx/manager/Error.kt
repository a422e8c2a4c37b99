/*
 * Gson model for one error entry in a server error body; every field is nullable, and source stays
 * untyped as Any.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("source")
    val source: Any?,
    @SerializedName("moreInfo")
    val moreInfo: String?,
    @SerializedName("userMessage")
    val userMessage: String?
)
