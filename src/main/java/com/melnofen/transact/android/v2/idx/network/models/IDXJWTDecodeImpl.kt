/*
 * Reads the payload of a dot-separated JWT into a DecodedIDXAccessToken. decode takes the middle
 * segment and runs it through the Base64Decoder. decodedTokenToModel then parses the JSON and logs
 * the expiry. The Base64Decoder is a constructor parameter that defaults to the Android one, so
 * another can be passed in.
 */
package com.melnofen.transact.android.v2.idx.network.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json
import timber.log.Timber

class IDXJWTDecodeImpl(private val decoder: Base64Decoder = Base64DecoderAndroid()) :
    IdxJWTDecoder {

    companion object {
        private const val MILLISECONDS_IN_A_SECOND = 1000L
    }

    private fun decodedTokenToModel(decodedToken: String): DecodedIDXAccessToken {
        // Unknown keys are skipped and invalid nulls or enum values fall back to defaults, so
        // extra or odd claims don't fail parsing.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = false
        }
        val decodedIDXAccessToken = json.decodeFromString<DecodedIDXAccessToken>(decodedToken)
        Timber.d("JWT expiry is : ${decodedIDXAccessToken.exp}")

        val sdf = SimpleDateFormat("dd MMM 'at' hh:mm:ss a z", Locale.getDefault())
        // exp is in seconds, so 1700000000 becomes 1700000000000 ms; a missing exp logs the
        // current time.
        Timber.d("IDX JWT expiry is at : ${sdf.format(Date(decodedIDXAccessToken.exp?.let { it * MILLISECONDS_IN_A_SECOND } ?: (Date().time)))}")
        Timber.d("current time is : ${sdf.format(Date(System.currentTimeMillis()))}")

        return decodedIDXAccessToken
    }

    override fun decode(token: String): DecodedIDXAccessToken {

        // A token with no dot throws IndexOutOfBoundsException here.
        val payload = token.split(".")[1] // JWT consists of three parts, header, body, signature
        val decodedString = decoder.decode(payload)
        Timber.d("decodedString: $decodedString")
        return decodedTokenToModel(decodedString)
    }
}
