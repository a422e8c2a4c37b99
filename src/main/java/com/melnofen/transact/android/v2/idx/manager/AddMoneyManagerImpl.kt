/*
 * Requests a payment session id for adding money, taking the slugs from the first stored
 * institution info row and the token for the consumer web resource. If the institution info is
 * missing or the token is empty, it calls onError before any network call. Otherwise the request
 * runs inside cwApiManager.handle, and the returned response state decides which callback runs.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsAPI
import com.melnofen.transact.android.v2.idx.repository.payments.SessionIdResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

import timber.log.Timber

class AddMoneyManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val cwApiManager: CwApiManager,
    private val idxDatabase: IdxDatabase
) : AddMoneyManager {

    override suspend fun getSessionId(
        amount: String,
        accountId: String,
        onSuccess: (sessionIdResponse: SessionIdResponse) -> Unit,
        onError: () -> Unit
    ) {
        val authToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        // Only the first row is used, and an empty table yields null.
        val institutionInfo = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        // Both checks must come before the client is built, because the client needs the token and
        // the call needs the slugs.
        if (institutionInfo == null || authToken.isEmpty()) {
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError.invoke()
            return
        }
        val paymentsAPI = provider.api(authToken, PaymentsAPI::class.java)
        val sessionIdResponse = cwApiManager.handle(apiCall = {
            paymentsAPI.getSessionId(
                institutionInfo.institutionSlug,
                institutionInfo.siteSlug,
                amount,
                accountId
            )
        })
        Timber.d("CwApiCallHandler $sessionIdResponse")
        when {
            // Each failure and error state listed here goes to the parameterless onError, so the
            // caller gets no detail. A state that matches neither branch runs no callback at all.
            sessionIdResponse is CwApiManager.ApiResponseState.HttpFailure.Failure || sessionIdResponse == CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError || sessionIdResponse == CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError || sessionIdResponse == CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull || sessionIdResponse == CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError || sessionIdResponse == CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError || sessionIdResponse == CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                onError.invoke()
            }

            sessionIdResponse is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                // Success is generic, so data is cast; if it holds another type, the cast throws
                // ClassCastException.
                onSuccess.invoke(sessionIdResponse.data as SessionIdResponse)
            }
        }
    }
}
