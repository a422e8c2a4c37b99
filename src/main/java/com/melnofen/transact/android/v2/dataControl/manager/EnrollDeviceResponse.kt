/*
 * Describes the result of enrolling a device: either a Success with a digitization reference and
 * terms text, or one of several Error variants. Some of those variants carry the numeric codes
 * behind them. The companion groups the server's numeric codes by kind, as single constants or as
 * arrays.
 */
package com.melnofen.transact.android.v2.dataControl.manager

sealed class EnrollDeviceResponse {
    /**
     * Nesting every failure under Error lets a when match all of them with a single is Error
     * branch.
     */
    sealed class Error : EnrollDeviceResponse() {
        data class GeneralError(val codes: List<Int>) : Error()
        data class IdNotEnabled(val code: Int) : Error()
        object DeviceAlreadyHasCredential : Error()
        object DeviceLimitExceeded : Error()
        object SharingNotAllowed : Error()
        data object Temp6139Error : Error()
        object CanRevokeCredential : Error()
        object ImageNotFound : Error()
        object UnknownError : Error()
        data class SchoolConfigurationError(val code: Int) : Error()
    }

    data class Success(val digitizationRef: String, val termsAndConditions: String) : EnrollDeviceResponse()

    companion object {
        const val CODE_ID_NOT_ENABLED = 6110
        const val CODE_DEVICE_LIMIT_EXCEEDED = 6114
        const val CODE_SHARING_NOT_ALLOWED = 6118
        const val CODE_TEMP_6139 = 6139
        const val CODE_IMAGE_NOT_FOUND = 6124

        /**
         * Each array lists several codes that share one category, so a lookup needs contains
         * rather than an equality check.
         */
        val CAN_REVOKE_CREDENTIAL_CODES = arrayOf(6130, 6111)
        val DEVICE_HAS_ID_CODES = arrayOf(6102, 6129)
        val SCHOOL_CONFIGURATION_CODES = arrayOf(6003, 6103, 6105, 6112, 6109, 6127, 5030)
    }
}
