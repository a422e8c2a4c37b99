/*
 * Fetches authorized wallet providers from the MC endpoint and keeps the last successful result as
 * a local table, which every other method here reads. The fetch needs a token from TokenHelper and
 * the institution ID from the first saved institution row. A successful response clears the table
 * and inserts the mapped providers. Until that happens, the Samsung checks return false and
 * getSavedWalletProviders reports an error. Failures, including thrown exceptions, go to onError
 * instead of propagating.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.mc.network.AuthorizedWalletProvidersAPI
import com.melnofen.transact.android.v2.idx.mc.network.AuthorizedWalletProvidersRequest
import com.melnofen.transact.android.v2.idx.mc.network.AuthorizedWalletProvidersResponse
import com.melnofen.transact.android.v2.idx.mc.network.DeviceInfo
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import com.melnofen.transact.android.v2.utils.OemDeviceType
import timber.log.Timber

class AuthorizedWalletsManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper,
    private val db: IdxDatabase
) : AuthorizedWalletsManager {

    /**
     * Takes the first cached provider whose oemType matches ignoring case, then that provider's
     * first device whose oemDeviceType equals the MOBILE value ignoring case, and returns the
     * device's isAllowed. Any missing link in this chain yields false. For example, a cached
     * "Samsung" provider whose mobile device is not allowed gives false.
     */
    private fun isPhoneSupportedForOemType(oemType: String): Boolean {
        return db.walletProvidersIDXDao().getWalletProviders().find {
            it.oemType.equals(
                oemType,
                ignoreCase = true
            )
        }?.devices?.find {
            it.oemDeviceType.equals(
                OemDeviceType.MOBILE.oemDeviceType,
                ignoreCase = true
            )
        }?.isAllowed ?: false
    }

    /**
     * Same lookup as the phone check, but the device is matched on deviceType against "Watch"
     * rather than on oemDeviceType.
     */
    private fun isWatchSupportedForOemType(oemType: String): Boolean {
        return db.walletProvidersIDXDao().getWalletProviders().find {
            it.oemType.equals(
                oemType,
                ignoreCase = true
            )
        }?.devices?.find {
            it.deviceType.equals(
                "Watch",
                ignoreCase = true
            )
        }?.isAllowed ?: false
    }

    override suspend fun getAuthorizedWalletProviders(
        deviceModelName: String,
        deviceCountryIsoCode: String,
        deviceOsVersion: String,
        deviceOsName: String,
        onSuccess: (AuthorizedWalletProvidersResponse?) -> Unit,
        onError: () -> Unit
    ) {
        try {
            tokenHelper.getToken(APIResources.APIResource.MC).let { token ->
                val api: AuthorizedWalletProvidersAPI =
                    provider.api(
                        token,
                        AuthorizedWalletProvidersAPI::class.java
                    )
                // If no institution row exists, onError runs and the return leaves
                // getAuthorizedWalletProviders itself, because also is inline. No request is sent
                // and the cache is untouched.
                db.institutionInfoDao().getAll().also { institutionInfo ->
                    if (institutionInfo.isEmpty()) {
                        Timber.d("getAuthorizedWalletProviders failed: institution info list is empty")
                        onError()
                        return
                    }
                }.let { institutionInfo ->
                    val institutionId = institutionInfo[0].institutionId
                    // Only the first institution row is used, and its ID goes both into the
                    // request body and as a separate argument to the API call.
                    Timber.d("InstitutionId: $institutionId")
                    AuthorizedWalletProvidersRequest(
                        institutionId = institutionId,
                        deviceInfo = DeviceInfo(
                            deviceModelName = deviceModelName,
                            deviceCountryIsoCode = deviceCountryIsoCode,
                            deviceOsVersion = deviceOsVersion,
                            deviceOsName = deviceOsName
                        )
                    )
                        .let { authorizedWalletProvidersRequest ->
                            api.getAuthorizedWalletProviders(
                                authorizedWalletProvidersRequest,
                                institutionId
                            )
                        }
                        .let { response ->
                            response.takeIf {
                                // Only a successful HTTP status refreshes the cache. Otherwise the
                                // existing rows stay and onError is called.
                                it.isSuccessful
                            }?.let {
                                // Replace the cached providers with the fresh response
                                db.walletProvidersIDXDao().clearWalletProvidersTable()
                                // A null body or a null provider list leaves the table empty after
                                // the clear above.
                                response.body()?.run {
                                    walletOemProviders?.forEach { walletOemProvider ->
                                        db.walletProvidersIDXDao()
                                            .insertWalletProvider(walletOemProvider.toWalletProviderIDX())
                                    }
                                }
                                // onSuccess can receive null when a successful response had no
                                // body.
                                onSuccess(response.body())
                            } ?: kotlin.run {
                                Timber.d("getAuthorizedWalletProviders failed: ${response.code()} - ${response.errorBody()}")
                                onError()
                            }
                        }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the token lookup, the database or the network call are logged and
            // turned into onError rather than rethrown.
            Timber.e(e, "getAuthorizedWalletProviders exception")
            onError()
        }
    }

    override suspend fun getSavedWalletProviders(
        onSuccess: (List<WalletProviderIDX>) -> Unit,
        onError: () -> Unit
    ) {
        try {
            val savedProviders = db.walletProvidersIDXDao().getWalletProviders()

            // An empty table goes to onError just like a read failure, so onSuccess only ever gets
            // a non-empty list.
            if (savedProviders.isEmpty()) {
                Timber.d("No saved wallet providers found")
                onError()
            } else {
                Timber.d("Retrieved saved wallet providers: $savedProviders")
                onSuccess(savedProviders)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error retrieving saved wallet providers")
            onError()
        }
    }

    /**
     * Answers from the cache without a network call, so the result depends on the last successful
     * getAuthorizedWalletProviders.
     */
    override suspend fun isSamsungPhoneSupportedByAPI(): Boolean =
        isPhoneSupportedForOemType("samsung")

    override suspend fun isSamsungWatchSupportedByAPI(): Boolean =
        isWatchSupportedForOemType("samsung")
}
