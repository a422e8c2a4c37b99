/*
 * Asks the authenticated API to validate the cardholder mapping for an institution slug and
 * reduces the outcome to a success or error callback. A consumer web token is fetched first, and
 * if it is empty no request is sent. Both Success and a successful response without a body count
 * as success, and no payload is read from either.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.cardholderMapping.CardholderMappingAPI
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

import org.koin.core.component.KoinComponent

import timber.log.Timber

class CardholderMappingManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val cwApiManager: CwApiManager
) : CardholderMappingManager, KoinComponent {

    /**
     * Nothing is read from the database here. The caller supplies the institution slug, and it is
     * passed to the request unchanged.
     */
    override suspend fun createCardholderMapping(
        institutionSlug: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val token = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        if (token.isNotEmpty()) {
            val api = provider.api(token, CardholderMappingAPI::class.java)
            val result = cwApiManager.handle { api.validateCardholderMapping(institutionSlug) }
            Timber.d("CwApiCallHandler $result")

            // Each listed failure and error state maps to onError. Only the two HttpSuccess states
            // map to onSuccess.
            when (result) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                    onSuccess()
                }

                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    onSuccess()
                }
            }
        } else {
            // The skipped request is logged at error level before onError runs.
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError()
        }
    }
}
