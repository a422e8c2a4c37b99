/*
 * Loads the stored institution and user, fetches that institution's credentials list through an
 * authenticated API client, and reports the result through exactly one of two callbacks.
 * CwApiManager.handle wraps the request in a response state, which the method maps to a callback.
 * HTTP errors, failures, null bodies and non-CredentialsResponse data all go to onError. No
 * request is made unless both database rows exist.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsListApi
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

import timber.log.Timber

class CredentialsListManagerImpl(
    private val idxDatabase: IdxDatabase,
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val cwApiManager: CwApiManager
) : CredentialsListManager {

    override suspend fun getCredentialsList(
        onGet: (CredentialsResponse) -> Unit,
        onError: () -> Unit
    ) {
        // Only the first row of each table is used, and an empty table gives null.
        val institution = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        val user = idxDatabase.userDao().getAll().firstOrNull()

        if (institution != null && user != null) {
            // A fresh client is built on every call with the CONSUMER_WEB token.
            val jwt = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
            val institutionInfoApi =
                provider.api(jwt, CredentialsListApi::class.java)
            val response = cwApiManager.handle {
                institutionInfoApi.getCredentials(
                    institutionSlug = institution.institutionSlug,
                    siteSlug = institution.siteSlug
                )
            }
            Timber.d("Response: $response")

            when (response) {
                is CwApiManager.ApiResponseState.HttpError,
                is CwApiManager.ApiResponseState.HttpFailure -> {
                    onError()
                }

                CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                    onError()
                }

                is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                    (response.data as? CredentialsResponse)?.let {
                        // A Success whose data is null or of another type falls through to onError
                        // instead.
                        onGet(it)
                    } ?: run {
                        onError()
                    }
                }
            }
        } else {
            // This branch runs when either the institution row or the user row is missing.
            Timber.e("Site slug or institution slug or jwt token is empty")
            onError()
        }
    }
}
