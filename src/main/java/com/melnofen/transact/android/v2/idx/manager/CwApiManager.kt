/*
 * Runs one suspending Retrofit call and turns its outcome into an ApiResponseState, so callers
 * branch on a sealed type instead of catching exceptions. handle invokes the call. A 2xx reply
 * goes to handleSuccess, and any other status goes to handleFailure with the raw error body and
 * code. Exceptions thrown by the call become HttpError states, except cancellation, which is
 * rethrown.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class CwApiManager {

    /**
     * HttpFailure means a non-2xx reply arrived; HttpError means the call threw before any
     * Response existed.
     */
    sealed interface ApiResponseState {
        sealed interface HttpSuccess : ApiResponseState {
            data class Success<T>(val data: T) : HttpSuccess
            data object HttpSuccessResponseBodyNull : HttpSuccess
        }

        sealed interface HttpFailure : ApiResponseState {
            data class Failure(val error: ErrorResponse, val httpCode: Int? = null) : HttpFailure
            
            data object HttpFailureResponseBodyNull : HttpFailure

            data object HttpFailureGeneralError : HttpFailure

            data object HttpFailureJSONParsingError : HttpFailure
        }

        sealed interface HttpError : ApiResponseState {
            data object HttpErrorGeneralError : HttpError

            data object HttpErrorJSONParsingError : HttpError

        }

        data class ErrorDetail(val errorCode: String, val errorMessage: String)

        data class ErrorResponse(val errors: List<ErrorDetail>)
    }

    /**
     * Parses the error body as ErrorResponse, so a 400 reply with
     * {"errors":[{"errorCode":"X","errorMessage":"Y"}]} becomes
     * Failure(ErrorResponse([ErrorDetail("X","Y")]), 400). A missing body or a null parse result
     * gives HttpFailureResponseBodyNull.
     */
    private fun handleFailure(
        errorBody: ResponseBody?,
        httpCode: Int?,
    ): ApiResponseState.HttpFailure {
        return try {
            val gson = Gson()
            errorBody?.string()?.let { bodyStr ->
                val errorResponse = gson.fromJson(
                    bodyStr,
                    ApiResponseState.ErrorResponse::class.java,
                )
                errorResponse?.let { response ->
                    ApiResponseState.HttpFailure.Failure(response, httpCode)
                } ?: ApiResponseState.HttpFailure.HttpFailureResponseBodyNull
            } ?: ApiResponseState.HttpFailure.HttpFailureResponseBodyNull
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to parse error response")
            ApiResponseState.HttpFailure.HttpFailureJSONParsingError
        } catch (e: Exception) {
            Timber.e(e, "Failed to read error body")
            ApiResponseState.HttpFailure.HttpFailureGeneralError
        }
    }

    private fun <T> handleSuccess(
        response: Response<T>,
    ): ApiResponseState.HttpSuccess {

        // A 2xx reply can still have no body, for example a 204, and that case is reported
        // separately rather than as Success(null).
        val successData = response.body()
        return if (successData != null) {
            ApiResponseState.HttpSuccess.Success(successData)
        } else {
            ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull
        }
    }

    suspend fun <T> handle(apiCall: suspend () -> Response<T>): ApiResponseState {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                handleSuccess(response)
            } else {
                handleFailure(response.errorBody(), response.code())
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to parse JSON response")
            ApiResponseState.HttpError.HttpErrorJSONParsingError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "API call failed")
            ApiResponseState.HttpError.HttpErrorGeneralError
        }
    }
}
