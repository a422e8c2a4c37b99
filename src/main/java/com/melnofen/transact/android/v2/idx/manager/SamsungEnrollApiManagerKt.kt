/*
 * Turns a Retrofit error body into (code, message) pairs for onError callbacks. The body is read
 * as text, parsed by Gson into ErrorResponse, and each error is mapped to a pair. A null body or
 * any thrown exception gives a single pair with a null code.
 */
@file:JvmName("SamsungEnrollApiManagerKt")

package com.melnofen.transact.android.v2.idx.manager

import com.google.gson.Gson
import java.io.IOException
import kotlin.Pair
import okhttp3.ResponseBody
import timber.log.Timber

fun parseErrorBody(errorBody: ResponseBody?): List<Pair<String?, String?>> =
    try {
        if (errorBody != null) {
            // string() consumes the body, so it is read once and the same text is used for both
            // logging and parsing.
            val errorJsonString = errorBody.string()
            Timber.d("Error response: $errorJsonString")
            val errorResponse = Gson().fromJson(errorJsonString, ErrorResponse::class.java)
            errorResponse.errors.map {
                Pair(it.errorCode, it.errorMessage)
            } // extract both code + message
        } else {
            listOf(Pair(null, "Unknown error"))
        }
    } catch (e: IOException) {
        Timber.e(e, "Error parsing error response")
        listOf(Pair(null, "Error parsing response"))
    } catch (e: Exception) {
        Timber.e(e, "Unexpected error parsing response")
        listOf(Pair(null, e.message ?: "Unexpected error"))
    }
