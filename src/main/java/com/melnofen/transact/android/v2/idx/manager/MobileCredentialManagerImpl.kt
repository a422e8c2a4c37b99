/*
 * Fetches an image string and credential data from an authenticated API, keeping the last image in
 * the data store. getImage first compares the requested id and hash with the stored pair. On a
 * match it returns the cached string without a network call. Otherwise it requests the image,
 * stores id, hash and body on success, and falls back to the cache on a 304. Both methods get a
 * token for the MC resource, build the API through the provider and read the institution id from
 * the first institution row.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import org.koin.core.component.KoinComponent
import timber.log.Timber

class MobileCredentialManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val db: IdxDatabase,
    private val tokenHelper: TokenHelper,
    private val dataStoreManager: DataStoreManager) : MobileCredentialManager, KoinComponent {

    override suspend fun getImage(imageId: String, imageHash: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // get existing image id and image hash
        combine(
            dataStoreManager.imageId,
            dataStoreManager.imageHash
        ) { storedImageId, storedImageHash -> Pair(imageId == storedImageId && imageHash == storedImageHash, storedImageHash)}.take(1).collect {
            val imageIdAndHashBool = it.first
            val hash = it.second
            if (imageIdAndHashBool) {
                Timber.d("returning the existing image without API call")
                // If the stored image string is null, neither callback runs.
                dataStoreManager.imageString.take(1).collect { str ->
                    Timber.d(str)
                    if (str != null) {
                        Timber.d("Image HEX String: $str")
                        onSuccess(str)
                    }
                }
                // Leaves the lambda so that no API call follows a cache hit.
                return@collect
            }
            val token = tokenHelper.getToken(APIResources.APIResource.MC)
            val api = provider.api(token, MobileCredentialAPI::class.java)
            // Requires at least one institution row; an empty table makes this index throw.
            val institutionInfo = db.institutionInfoDao().getAll()[0]
            val institutionId = institutionInfo.institutionId
            // The hash sent is the one read from the data store, not the argument.
            val response = api.getImage(
                imageId = imageId,
                imageHash = hash,
                institutionId = institutionId)
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    val bodyBytes = response.body()?.string()
                    Timber.d("Image HEX String: $bodyBytes")
                    // Id, hash and body are saved together, so a later call with the same id and
                    // hash is served from the cache.
                    this@MobileCredentialManagerImpl.dataStoreManager.saveMobileCredentialImageId(
                        imageId
                    )
                    this@MobileCredentialManagerImpl.dataStoreManager.saveMobileCredentialImageHash(
                        imageHash
                    )
                    // A null body string is saved and passed on as an empty string.
                    this@MobileCredentialManagerImpl.dataStoreManager.saveMobileCredentialImage(
                        bodyBytes ?: ""
                    )
                    // the body can only be read once, so hand over the string already read
                    onSuccess.invoke(bodyBytes ?: "")
                } else {
                    Timber.e("Response body is null")
                    onError.invoke()
                }
            } else if (response.code() == 304) {
                // isSuccessful is true only for codes 200 to 299, so a 304 lands here and is
                // answered from the cached string.
                dataStoreManager.imageString.take(1).collect { str ->
                    Timber.d(str)
                    if (str != null) {
                        Timber.d("Image HEX String: $str")
                        onSuccess.invoke(str)
                    }
                }
                return@collect
            } else {
                // Any other status logs the code and error body, then reports failure.
                Timber.d("response unsuccessful: " +
                        "${response.code()} - " +
                        "${response.errorBody()?.string()}")
                onError.invoke()
            }
        }
    }

    override suspend fun getMobileCredentials(
        deviceId: String,
        onSuccess: (mobileCredID: CredentialResponse?) -> Unit,
        onError: () -> Unit)
    {
        val token = tokenHelper.getToken(APIResources.APIResource.MC)
        val api = provider.api(token, MobileCredentialAPI::class.java)
        // Has the same single-row precondition as getImage.
        val institutionInfo = db.institutionInfoDao().getAll()[0]
        val institutionId = institutionInfo.institutionId
        Timber.d("InstitutionId: $institutionId")
        val response = api.getCredential(deviceId, institutionId)
        if (response.isSuccessful) {
            // The body may be null, and the callback's parameter type accepts that.
            onSuccess.invoke(response.body())
        } else if (!response.isSuccessful){
            Timber.d("response getMobileCredentials: " +
                    "${response.code()} - " +
                    "${response.errorBody()}")
            onError.invoke()
        }
    }
}
