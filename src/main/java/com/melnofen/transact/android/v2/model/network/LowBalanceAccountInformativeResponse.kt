/*
 * Decodes a low-balance notice carrying a code, a message and phone numbers, and turns that code
 * into a reason callers can branch on.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LowBalanceAccountInformativeResponse(
        @SerialName("Code") val code: String,
        @SerialName("FromPhoneNumber") val fromPhoneNumber: String,
        @SerialName("Message") val message: String,
        @SerialName("ToPhoneNumbers") val toPhoneNumbers: List<String>
) {

    enum class Reason {
        UNKNOWN, CODE_FAILED, SUCCESS
    }

    /**
     * Only the exact strings Unknown and 21610 map to non-success reasons; any other code counts
     * as SUCCESS, and matching is case-sensitive.
     */
    val reason: Reason
        get() = when (code) {
            CODE_UNKNOWN -> Reason.UNKNOWN
            CODE_FAILED -> Reason.CODE_FAILED
            else -> Reason.SUCCESS
        }

    companion object {
        private const val CODE_UNKNOWN = "Unknown"
        private const val CODE_FAILED = "21610"
    }
}
