/*
 * Enrolls the device in two stages: samsungAidlManager first supplies a wallet id and a linking
 * token through callbacks, and only then is a coroutine launched that reads the stored customer
 * UUID and sends an EnrollDeviceRequest through samsungEnrollApiManager. Results reach the caller
 * only through onSuccess(terms, digitization reference) or onError(message). Failures inside the
 * coroutine are reported as GENERIC_ERROR unless the server supplies its own message, while AIDL
 * failures go to onError unchanged.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.utils.OemDeviceType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Gets the Samsung wallet id and linking token over AIDL, then enrolls the device with them; the
 * enrollment reply carries the terms and conditions and the digitization reference.
 */
class SamsungTermsAndConditionsManagerImpl(
    private val samsungEnrollApiManager: SamsungEnrollApiManager,
    private val samsungAidlManager: SamsungAidlManager,
    private val idxDatabase: IdxDatabase
) : SamsungTermsAndConditionsManager {

    companion object {
        /**
         * Fixed oemId and oemType values sent in the JsonData of every enrollment request.
         */
        private const val SAMSUNG_OEM_ID = "SAMSUNG001"
        private const val SAMSUNG_OEM_TYPE = "samsung"
        /**
         * Message reported for every failure in this class that carries no server text of its own.
         */
        private const val GENERIC_ERROR = "Card provisioning failed. Contact your card office."
    }

    override suspend fun getTermsAndConditions(
        scope: CoroutineScope,
        context: CoroutineContext,
        deviceID: String,
        deviceModelName: String,
        getDeviceOsVersion: String,
        oemDeviceType: OemDeviceType,
        onSuccess: (String, String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The AIDL callback is not suspending, so the database read and the enrollment are
        // launched on scope using context.
        samsungAidlManager.getWalletInfoAndLinkingToken(
            oemDeviceType,
            onSuccess = { paymentDeviceId, issuedAccessToken ->
                scope.launch(context) {
                    // Uses the first stored user row; an empty table yields null and ends in the
                    // generic error.
                    val customerUUID = idxDatabase.userDao().getAll().firstOrNull()?.customerUUID
                    if (customerUUID == null || issuedAccessToken.isNullOrEmpty()) {
                        Timber.e("Customer UUID or linking token not found")
                        onError(GENERIC_ERROR)
                        return@launch
                    }
                    val request = EnrollDeviceRequest(
                        jsonData = JsonData(
                            appDeviceId = deviceID,
                            customerId = customerUUID,
                            oemId = SAMSUNG_OEM_ID,
                            oemType = SAMSUNG_OEM_TYPE,
                            deviceModelName = deviceModelName,
                            deviceOsVersion = getDeviceOsVersion,
                            // Wearables are reported to the server as "watch"
                            deviceType = if (oemDeviceType == OemDeviceType.WEARABLE) "watch" else "phone",
                            walletId = paymentDeviceId
                        ),
                        nonce = issuedAccessToken
                    )
                    // Exceptions thrown by the enrollDevice call itself are logged and turned into
                    // the generic error.
                    try {
                        // A null reply, or a reply that lacks either termsAndConditions or
                        // digitizationReference, fails with the generic message. Server errors
                        // report the second element of the first error pair, falling back to
                        // GENERIC_ERROR for an empty list.
                        samsungEnrollApiManager.enrollDevice(
                            request,
                            onSuccess = { response ->
                                val termsAndConditions = response?.termsAndConditions
                                val digitizationReference = response?.digitizationReference
                                if (termsAndConditions != null && digitizationReference != null) {
                                    onSuccess(termsAndConditions, digitizationReference)
                                } else {
                                    onError(GENERIC_ERROR)
                                }
                            },
                            onError = { errors ->
                                onError(errors.firstOrNull()?.second ?: GENERIC_ERROR)
                            }
                        )
                    } catch (e: Exception) {
                        Timber.e(e, "Samsung enrollment failed")
                        onError(GENERIC_ERROR)
                    }
                }
            },
            onError = onError
        )
    }

    /**
     * Releases nothing itself; clearing is delegated to samsungAidlManager.
     */
    override fun onCleared() {
        samsungAidlManager.onCleared()
    }
}
