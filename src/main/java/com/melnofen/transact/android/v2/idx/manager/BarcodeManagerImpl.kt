/*
 * Fetches barcodes for the first stored institution through the authenticated API and reports the
 * result through a success or an error callback. A consumer web token is read first, then the
 * institution row. A missing institution, an empty token or any listed failure or error state
 * calls onError. Only the Success state calls onSuccess, with its data cast to BarcodeResponse.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.barcode.BarcodeAPI
import com.melnofen.transact.android.v2.idx.repository.barcode.BarcodeResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

import timber.log.Timber

/**
 * The class keeps no state between calls, so each getBarcodes call reads the token and the
 * institution again.
 */
class BarcodeManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val cwApiManager: CwApiManager,
    private val idxDatabase: IdxDatabase
): BarcodeManager {
    override suspend fun getBarcodes(onSuccess: (BarcodeResponse) -> Unit, onError: () -> Unit) {
        val token = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        // Only the first row is used. An empty table gives null, which ends the call with onError
        // before the token is checked or any request is made.
        val institutionInfo = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        if(institutionInfo == null){
            onError()
            return
        }
        Timber.d("Institution Info $institutionInfo")
        // With an empty token no request is sent, and onError runs instead.
        if (token.isNotEmpty()) {
            val api = provider.api(token, BarcodeAPI::class.java)
            // handle runs the suspend request and turns its outcome into one of the
            // ApiResponseState types matched below. Both slugs come from the same database row.
            val result = cwApiManager.handle { api.getBarcodes(institutionInfo.institutionSlug, institutionInfo.siteSlug) }
            Timber.d("CwApiCallHandler $result")

            when(result){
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
                    onError()
                }
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    // Success<*> carries loosely typed data, so it is cast to BarcodeResponse
                    // before being passed on.
                    onSuccess(result.data as BarcodeResponse)
                }
            }
        } else {
            onError()
        }
    }
}
