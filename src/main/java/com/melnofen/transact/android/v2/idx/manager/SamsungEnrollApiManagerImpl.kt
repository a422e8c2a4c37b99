/*
 * Enrolls a device by getting an MC token, taking the first stored institution's ID, building the
 * enrollment API with the token and sending the request with that ID. A successful body goes to
 * onSuccess. An HTTP error body is turned into code/message pairs by parseErrorBody and passed to
 * onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import kotlin.Pair
import timber.log.Timber

class SamsungEnrollApiManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val db: IdxDatabase
) : SamsungEnrollApiManager {
    override suspend fun enrollDevice(
        enrollDeviceRequest: EnrollDeviceRequest,
        onSuccess: (EnrollDeviceResponse?) -> Unit,
        onError: (List<Pair<String?, String?>>) -> Unit
    ) {
        // The token is requested before the institution check, so it is fetched even when the call
        // ends early for lack of an institution.
        val token = tokenHelper.getToken(APIResources.APIResource.MC)
        // Only the first stored institution is used. An empty institution table is reported
        // through onError.
        val institutionInfo = db.institutionInfoDao().getAll().firstOrNull()
        if (institutionInfo == null) {
            onError(listOf(Pair(null, "No institution stored")))
            return
        }
        val institutionId = institutionInfo.institutionId
        val api = provider.api(token, EnrollDeviceAPI::class.java)

        Timber.d("InstitutionId: ${institutionId}")

        // Exceptions from this call are not caught here, so they reach the caller rather than
        // onError.
        val response = api.enrollDevice(enrollDeviceRequest, institutionId)

        if (response.isSuccessful) {
            onSuccess(response.body())
        } else {
            onError(parseErrorBody(response.errorBody()))
        }
    }
}
