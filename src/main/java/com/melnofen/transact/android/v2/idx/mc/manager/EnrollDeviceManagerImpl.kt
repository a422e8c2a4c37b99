/*
 * Enrolls a device with the MC service and reports the outcome through callbacks rather than a
 * return value. enrollDevice fetches an MC token, reads the customer UUID from the first stored
 * user and the institution id from the first stored institution row, then sends the nonce and
 * device id in one request. A successful response body goes to onSuccess. A failed one goes to
 * handleResponseFailure, which turns the server's error payload into a single user-facing string
 * for onError. Failure paths end in an onError call carrying either that string or a fixed generic
 * message.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.network.EnrollDeviceRequest
import com.melnofen.transact.android.v2.idx.mc.network.EnrollDeviceResponse
import com.melnofen.transact.android.v2.idx.mc.network.ErrorResponse
import com.melnofen.transact.android.v2.idx.mc.network.JsonData
import com.melnofen.transact.android.v2.idx.mc.network.api.MCAuthAPI
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException

class EnrollDeviceManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val db: IdxDatabase
) : EnrollDeviceManager {

    /**
     * Reads only the first institution row. An empty table throws here, and enrollDevice's outer
     * catch turns that into the generic error.
     */
    private fun getInstitutionId(): String = db.institutionInfoDao().getAll()[0].institutionId

    private fun handleResponseFailure(
        errorBody: ResponseBody?,
        onError: (String) -> Unit
    ) {
        // A missing body, an unreadable body and malformed JSON all leave errorResponse null, so
        // the generic message below is used.
        val errorResponse: ErrorResponse? = try {
            errorBody?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to parse error response")
            null
        } catch (e: IOException) {
            Timber.e(e, "Failed to read error body")
            null
        }

        val message = when {
            errorResponse == null -> "Card provisioning failed. Contact your card office."
            errorResponse.errors.isNotEmpty() -> {
                // For errors with codes E1 and E2, the message is the first error's text, a line
                // break, then "Error Codes: E1, E2". Only the first message is shown, but every
                // code is listed.
                val errorCodes = errorResponse.errors.joinToString(", ") { it.errorCode }
                val firstMessage = errorResponse.errors[0].errorMessage
                "$firstMessage\nError Codes: $errorCodes"
            }
            else -> {
                Timber.e("errors list is empty")
                "Card provisioning failed. Contact your card office."
            }
        }

        onError(message)
    }

    override suspend fun enrollDevice(
        deviceId: String,
        nonce: String,
        onSuccess: (EnrollDeviceResponse?) -> Unit,
        onError: (String) -> Unit
    ) {
        // Any exception from the token lookup, the user read (an empty user table), the
        // institution lookup, the request or the callbacks is reported through onError with the
        // generic message.
        try {
            val token = tokenHelper.getToken(APIResources.APIResource.MC)
            // Only the first stored user is consulted.
            val customerUUID = db.userDao().getAll()[0].customerUUID
            // A null UUID ends the enrollment before any request is built or sent.
            if (customerUUID == null) {
                Timber.e("Customer UUID not found")
                onError("Card provisioning failed. Contact your card office.")
                return
            }
            val api = provider.api(token, MCAuthAPI::class.java)
            val request = EnrollDeviceRequest(nonce, JsonData(deviceId, customerUUID))
            // The institution id is read only after the token and user lookups succeed, and it is
            // passed untrimmed.
            val response = api.enrollDevice(getInstitutionId(), request)
            if (response.isSuccessful) {
                try {
                    // onSuccess receives null when a successful response has no body. A
                    // JsonSyntaxException thrown while it runs is reported as the generic error.
                    onSuccess(response.body())
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse successful response")
                    onError("Card provisioning failed. Contact your card office.")
                }
            } else {
                // The error body is consumed by handleResponseFailure, which ends by calling
                // onError with the message it built.
                handleResponseFailure(response.errorBody(), onError)
            }
        } catch (e: Exception) {
            Timber.e(e, "JSON exception")
            onError("Card provisioning failed. Contact your card office.")
        }
    }
}
