package com.melnofen.transact.android.v2.dataControl.network

import android.content.res.Resources
import androidx.annotation.StringRes
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.network.BBErrorBody
import org.simpleframework.xml.core.Persister
import retrofit2.HttpException
import java.io.IOException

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

/**
 * Maps any error of a call to a [BBException]: an HTTP error becomes [BBException.ServerError] with
 * the parsed error body (null when it does not parse) and the raw body, an I/O failure becomes
 * [BBException.NetworkError], and anything else [BBException.UnknownError]. A [BBException] is
 * returned as it is.
 */
fun asBBException(throwable: Throwable): BBException = when (throwable) {
    is BBException -> throwable
    is HttpException -> {
        val rawErrorBody = throwable.response()?.errorBody()?.string().orEmpty()
        val body = try {
            Persister().read(BBErrorBody::class.java, rawErrorBody, false)
        } catch (e: Exception) {
            null
        }
        BBException.ServerError(body, throwable.code(), rawErrorBody)
    }
    is IOException -> BBException.NetworkError(throwable)
    else -> BBException.UnknownError(throwable)
}

@JvmName("toBBException")
fun Throwable.asBBException(): BBException = asBBException(this)
