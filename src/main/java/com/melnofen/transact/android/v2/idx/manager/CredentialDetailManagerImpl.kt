/*
 * Runs remote operations on a single credential: loading its details, marking it found or lost,
 * and retiring it, reporting each outcome through onSuccess and onError callbacks instead of a
 * return value. Every method follows the same path: read the first stored institution record,
 * fetch a token for an API resource, stop with onError if either is missing, then build a
 * CredentialDetailApi from the provider with that token and call it. getCredentialInfo inspects
 * the raw response itself, while the other three pass the call through cwApiManager.handle and
 * turn the resulting ApiResponseState into a callback. No state is kept between calls beyond the
 * injected dependencies.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.CredentialDetailApi
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import timber.log.Timber
import java.io.IOException

class CredentialDetailManagerImpl(
    private val idxDatabase: IdxDatabase,
    private val provider: AuthenticatedAPIProvider,
    private val cwApiManager: CwApiManager,
    private val tokenHelper: TokenHelper
): CredentialDetailManager {
    /**
     * Calls onSuccess with the decoded body only when the request succeeds and the body is
     * present. A failed status, a null body or an IOException each end in exactly one onError
     * call.
     */
    override suspend fun getCredentialInfo(
        id: String,
        onSuccess: (CredentialsResponse) -> Unit,
        onError: () -> Unit
    ) {
        // Only the first row is used, so with several institution rows the others are ignored; an
        // empty table gives null and takes the error branch.
        val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        val token = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        // An empty token string counts as missing, just like a null institution record.
        if(item == null || token.isEmpty()){
            Timber.e( "Site slug or institution slug or jwt token is empty")
            onError()
            return
        }else {
            // On the right-hand side, provider still refers to the injected constructor field,
            // because the local val of the same name is not in scope until this line completes;
            // the local shadows the field after that.
            val provider = provider.api(token,CredentialDetailApi::class.java)
            // Only IOException is caught here, and it returns early, so response is always
            // assigned below; any other exception propagates to the caller.
            val response = try {
                provider.getCredentialInfo(
                    institutionSlug =  item.institutionSlug,
                    siteSlug = item.siteSlug,
                )
            } catch (e: IOException) {
                Timber.e(e)
                onError()
                return
            }
            // For example, an unsuccessful status such as 404 goes to the else branch, while a
            // successful status with an empty decoded body reaches the elvis operator and calls
            // onError.
            if(response.isSuccessful){
                response.body()?.let{
                    onSuccess(it)
                } ?: onError()
            }else {
                Timber.e( "Site slug or institution slug or jwt token is empty")
                onError()
            }
        }
    }

    /**
     * Sends the institution slug, site slug and the given credential id to markAsFound, using the
     * CONSUMER_WEB token.
     */
    override suspend fun markAsFound(
        id: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        val token = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        if(item == null || token.isEmpty()){
            Timber.e( "Site slug or institution slug or jwt token is empty")
            onError()
            return
        }else{
            val provider = provider.api(token,CredentialDetailApi::class.java)
            // handle runs the lambda and wraps its outcome in an ApiResponseState, so no try/catch
            // is written here.
            val response = cwApiManager.handle {
                provider.markAsFound(
                    item.institutionSlug,
                    item.siteSlug,
                    id,
                )
            }
            Timber.d("CwApiCallHandler $response")
            // The flag defers onError until after the when, so onError is called once at most and
            // never in the same pass as onSuccess.
            var errorFlag = false
            when (response) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> {
                    errorFlag  = true
                }
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    // Any Success payload counts, whatever its type parameter; the payload itself
                    // is not used.
                    onSuccess()
                }
                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                    // A success status with no body is still reported as an error.
                    errorFlag  = true
                }
            }
            if (errorFlag)
                onError()
        }
    }

    /**
     * Same flow as markAsFound, but calls markAsLost with the slugs and the credential id.
     */
    override suspend fun markAsLost(
        id: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        val token = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        if(item == null || token.isEmpty()){
            Timber.e( "Site slug or institution slug or jwt token is empty")
            onError()
            return
        }else{
            val provider = provider.api(token,CredentialDetailApi::class.java)
            val response = cwApiManager.handle {
                provider.markAsLost(
                    item.institutionSlug,
                    item.siteSlug,
                    id,
                )
            }
            Timber.d("CwApiCallHandler $response")
            var errorFlag = false
            when (response) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> {
                    errorFlag  = true
                }
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    onSuccess()
                }
                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                    errorFlag  = true
                }
            }
            if (errorFlag)
                onError()

        }

    }

    /**
     * Unlike the other methods, this one identifies the institution by institutionId rather than
     * by slugs and sends customerID in a request body.
     */
    override suspend fun retireCredential(
        credentialId: String,
        customerID: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {

        val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        // Uses the MC token resource, not CONSUMER_WEB, so it fails the guard when only the
        // CONSUMER_WEB token is available.
        val token = tokenHelper.getToken(APIResources.APIResource.MC)
        if(item == null || token.isEmpty()){
            Timber.e( "Site slug or institution slug or jwt token is empty")
            onError()
            return
        }else{
            val institutionId = item.institutionId
            Timber.d("InstitutionId: $institutionId")

            val provider = provider.api(token,CredentialDetailApi::class.java)
            val response = cwApiManager.handle {
                // The body pairs customerID with the fixed string "MOBILE"; credentialId goes as a
                // separate argument.
                provider.retireCredential(institutionId,credentialId,CredentialDetailApi.RetireIdxCredentialRequestJson(customerID,"MOBILE"))
            }
            Timber.d("CwApiCallHandler $response")
            var errorFlag = false
            when (response) {
                is CwApiManager.ApiResponseState.HttpFailure.Failure -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError -> {
                    errorFlag  = true
                }
                CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError -> {
                    errorFlag  = true
                }
                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    // Only a Success state reaches onSuccess; all seven other listed states set
                    // the flag.
                    onSuccess()
                }
                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                    errorFlag  = true
                }
            }
            if (errorFlag)
                onError()

        }

    }
}
