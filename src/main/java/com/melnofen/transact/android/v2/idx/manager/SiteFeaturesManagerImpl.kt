/*
 * Fetches site features for the institution stored in the local database and reports the outcome
 * through the caller's callbacks. A consumer-web token from the token helper builds the features
 * API client, and the stored row supplies the institution and site slugs. The call runs through
 * cwApiManager.handle, and the returned state decides which callback fires.
 */
package com.melnofen.transact.android.v2.idx.manager

import androidx.compose.runtime.internal.StabilityInferred
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.FeaturesApi
import com.melnofen.transact.android.v2.idx.repository.SiteFeaturesResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.component.KoinComponent

@StabilityInferred(parameters = 0)
class SiteFeaturesManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val cwApiManager: CwApiManager,
    private val tokenHelper: TokenHelper,
    private val idxDatabase: IdxDatabase
) : SiteFeaturesManager, KoinComponent {
    override suspend fun getSiteFeatures(
        onSuccess: (SiteFeaturesResponse) -> Unit,
        onError: () -> Unit
    ) {

        // Only the first stored row is used; an empty table gives null, which skips the request
        // and calls onError.
        val institutionInfo = idxDatabase.institutionInfoDao().getAll().firstOrNull()
        val consumerWebToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        val api = provider.api(consumerWebToken, FeaturesApi::class.java)

        institutionInfo?.let { info ->
            val result = cwApiManager.handle { api.getSiteFeatures(info.institutionSlug, info.siteSlug) }
            // Any state from handle other than HttpSuccess.Success, including failures, ends in
            // onError.
            if (result is CwApiManager.ApiResponseState.HttpSuccess.Success<*>) {
                onSuccess(result.data as SiteFeaturesResponse)
            } else {
                onError()
            }
        } ?: onError()
    }
}
