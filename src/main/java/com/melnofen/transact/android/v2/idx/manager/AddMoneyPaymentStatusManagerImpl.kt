/*
 * Fetches the deposit transaction for a payment session and reports the result through callbacks
 * instead of a return value. It reads a consumer-web token and the first stored institution
 * record, and calls onError early if either is missing. It then builds an authenticated payments
 * API, runs the request through cwApiManager.handle, and maps the returned response state to
 * exactly one of onSuccess or onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsAPI
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsDepositTransactionResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import timber.log.Timber

class AddMoneyPaymentStatusManagerImpl(
        private val provider: AuthenticatedAPIProvider,
        private val tokenHelper: TokenHelper,
        private val cwApiManager: CwApiManager,
        private val idxDatabase: IdxDatabase
) : AddMoneyPaymentStatusManager {

    override suspend fun getPaymentsDepositTransaction(
            sessionId: String,
            onSuccess: (paymentResponse: PaymentsDepositTransactionResponse) -> Unit,
            onError: () -> Unit) {
        val jwtToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        // Only the first stored institution row is used; an empty table gives null, which the next
        // check turns into onError.
        val info = idxDatabase.institutionInfoDao().getAll().firstOrNull()

        if (info == null) {
            onError()
            return
        }

        if (jwtToken.isEmpty()) {
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError()
            return
        }

        val api = provider.api(jwtToken, PaymentsAPI::class.java)
        // The request is passed as a lambda so cwApiManager.handle runs it and wraps the outcome
        // in an ApiResponseState rather than letting it throw here.
        val cwApiCallHandler = cwApiManager.handle({
            api.getPaymentsDepositTransaction(
                    institutionSlug = info.institutionSlug!!,
                    siteSlug = info.siteSlug,
                    sessionId = sessionId)
        })
        Timber.d("CwApiCallHandler $cwApiCallHandler")

        // Only the Success state reaches onSuccess; each other listed state leads to onError.
        when (cwApiCallHandler) {
            is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                // Success is generic, so its data is cast back to the expected response type.
                onSuccess(cwApiCallHandler.data as PaymentsDepositTransactionResponse)
            }
            // A success with no body is reported as an error, the same way as failures and parsing
            // errors.
            CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull,
            is CwApiManager.ApiResponseState.HttpFailure.Failure,
            CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError,
            CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError,
            CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull,
            CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError,
            CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> {
                onError()
            }
        }
    }
}
