package com.melnofen.transact.android.v2.dataControl.network

import android.content.res.Resources
import androidx.annotation.StringRes
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.network.BBErrorBody

open class BBException : Throwable() {

    companion object {
        // HTTP code returned when refresh token has expired
        private const val EXPIRED_ACCESS_TOKEN_HTTP_CODE: Int = 400
    }

    /**
     * Computed once per instance. Any ServerError with HTTP 400 counts, and every other subclass
     * gives false.
     */
    private val isExpiredRefreshTokenErrorValue: Boolean by lazy {
        this is ServerError && this.httpCode == EXPIRED_ACCESS_TOKEN_HTTP_CODE
    }

    fun isExpiredRefreshTokenError(): Boolean = isExpiredRefreshTokenErrorValue

    data class ServerError(
        val body: BBErrorBody?,
        val httpCode: Int,
        val rawErrorBody: String = ""
    ) : BBException()

    data class NetworkError(
        val rootException: Exception
    ) : BBException()

    data class UnknownError(
        override val cause: Throwable?
    ) : BBException()

    data class RegionMissMatchError(
        override val cause: Throwable?
    ) : BBException()

    fun dialogTitle(res: Resources): String {
        /**
         * NetworkError and RegionMissMatchError share one title. Any other subclass of this open
         * class gets the generic title.
         */
        val titleId = when (this) {
            is UnknownError -> R.string.title_unknown_error
            is NetworkError, is RegionMissMatchError -> R.string.title_network_error
            is ServerError -> R.string.title_server_error
            else -> R.string.title_generic_error
        }

        return res.getString(titleId)
    }

    /**
     * A ServerError with a null body or a null message falls back to the default text formatted
     * with the HTTP code, such as 500.
     */
    fun dialogMessage(res: Resources, @StringRes defaultResId: Int): String {
        val defaultMessage = res.getString(defaultResId)
        return when (this) {
            is ServerError -> {
                // Prefer server error message over our own default message.
                this.body?.message ?: res.getString(
                    R.string.message_general_server_error_format,
                    defaultMessage,
                    this.httpCode
                )
            }
            is NetworkError -> {
                res.getString(R.string.message_general_network_error_format, defaultMessage)
            }
            is RegionMissMatchError -> {
                // defaultResId is ignored here, so this message is always the same.
                res.getString(R.string.message_general_institutions_error)
            }
            else -> {
                defaultMessage
            }
        }
    }
}
