/*
 * Fetches an online photo submission login URL and registers an email for photo submission, each
 * time calling a PhotoSubmitAPI endpoint authenticated with the consumer web JWT from TokenHelper.
 * Both methods follow one flow: read the token and the first stored institution record, call
 * onError if either is missing, then run the request through CwApiManager.handle. The resulting
 * ApiResponseState is translated into one of the caller's callbacks. A 422 Failure goes to
 * on422Error with the server's first error code, other failure and null-body states go to onError,
 * and a Success passes a URL string to onSuccess. Results are delivered only through these
 * callbacks, never as return values.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import timber.log.Timber

class SubmitIdPhotoManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val cwApiManager: CwApiManager,
    private val idxDatabase: IdxDatabase
) : SubmitIdPhotoManager {

    /**
     * The institution and site slugs from the stored record are passed to apiService.getUrl, and
     * on success the caller gets the login URL from PhotoUrlResponse.
     */
    override suspend fun getUrl(
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
        on422Error: (String?) -> Unit
    ) {
        // An empty token string is handled the same as a missing institution record, so no request
        // is made.
        val jwtToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        // Only the first row the DAO returns is used, and an empty table leaves institutionInfo
        // null, which ends in onError.
        val institutionInfo = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        if (institutionInfo == null || jwtToken.isEmpty()) {
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError.invoke()

        } else {
            val apiService =
                provider.api(jwtToken, PhotoSubmitAPI::class.java)
            val responseCallHandler = cwApiManager.handle { apiService.getUrl(institutionInfo?.institutionSlug!!, institutionInfo.siteSlug) }
            Timber.d("CwApiCallHandler $responseCallHandler")
            // Each ApiResponseState branch is listed explicitly, and every state other than
            // Success and a 422 Failure maps to onError.
            when(responseCallHandler) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    when (responseCallHandler.httpCode) {
                        422 -> {
                            // A 422 whose body lists no errors is reported to on422Error with a
                            // null code.
                            on422Error(responseCallHandler.error.errors.firstOrNull()?.errorCode)
                        }
                        else -> onError()
                    }
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> onError.invoke()
                CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> onError.invoke()
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    // Success is generic, so the payload is cast to the response type of this
                    // endpoint before its login URL is read.
                    onSuccess.invoke((responseCallHandler.data as PhotoSubmitAPI.PhotoUrlResponse).onlinePhotoSubmissionLoginURL)

                }



            }
        }
    }

    /**
     * This uses the same guard and response mapping as getUrl, but it sends the email in a
     * PhotoSubmitRequest body. On success it reports onlinePhotoSubmissionURL from
     * PhotoSubmitResponse.
     */
    override suspend fun updateEmailForPhotoSubmission(
        email: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
        on422Error: (String?) -> Unit
    ) {
        val jwtToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        val institutionInfo = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        if (institutionInfo == null || jwtToken.isEmpty()) {
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError.invoke()

        } else {
            val apiService =
                provider.api(jwtToken, PhotoSubmitAPI::class.java)
            val responseCallHandler = cwApiManager.handle { apiService.emailForPhotoSubmission(
                institutionSlug = institutionInfo?.institutionSlug!!,
                siteSlug = institutionInfo.siteSlug,
                requestBody = PhotoSubmitAPI.PhotoSubmitRequest(email)
            ) }
            Timber.d("CwApiCallHandler $responseCallHandler")
            when(responseCallHandler) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    when (responseCallHandler.httpCode) {
                        422 -> {
                            // Unlike getUrl, a 422 whose error list is empty calls none of the
                            // three callbacks, so the caller receives no result.
                            responseCallHandler.error.errors.firstOrNull()?.let {
                                on422Error(it.errorCode)
                            }
                        }
                        else -> onError()
                    }
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> onError.invoke()
                CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> onError.invoke()
                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> onError.invoke()
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    // The payload is cast to PhotoSubmitResponse, the type this endpoint returns,
                    // before the submission URL is read.
                    onSuccess.invoke((responseCallHandler.data as PhotoSubmitAPI.PhotoSubmitResponse).onlinePhotoSubmissionURL)

                }



            }
        }
    }
}
