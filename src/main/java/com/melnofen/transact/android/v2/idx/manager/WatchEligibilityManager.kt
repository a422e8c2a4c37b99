/*
 * Decides whether a wearable is eligible by running three checks in order: Bluetooth enabled,
 * watch support reported by authorizedWalletsManager, then a non-empty list from
 * getEligibleWearables. The first failing check calls onNotEligible and returns, so later checks
 * are skipped.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import timber.log.Timber

class WatchEligibilityManager(
    private val bluetoothStateProvider: BluetoothStateProvider,
    private val authorizedWalletsManager: AuthorizedWalletsManager,
    private val samsungAidlManager: SamsungAidlManager
) {
    suspend fun getEligibleWearablesResult(
        onEligible: () -> Unit,
        onNotEligible: () -> Unit
    ) {
        // The local Bluetooth state is checked first, so the suspending API call never happens
        // while Bluetooth is off.
        if (!bluetoothStateProvider.isBluetoothEnabled()) {
            Timber.d("UnprovisionedWatchRowViewModel isBluetoothEnabled false")
            onNotEligible()
            return
        }

        val isSupported = authorizedWalletsManager.isSamsungWatchSupportedByAPI()
        if (!isSupported) {
            Timber.d("UnprovisionedWatchRowViewModel isWatchSupportedByAPI false")
            onNotEligible()
            return
        }

        // An error from the wearables lookup is handled like an empty list: both end in
        // onNotEligible.
        samsungAidlManager.getEligibleWearables(
            onSuccess =
            { wearables ->
                Timber.d("UnprovisionedWatchRowViewModel $wearables")
                if (wearables.isNotEmpty()) {
                    onEligible()
                } else {
                    onNotEligible()
                }
            },
            onError = { errorMessage ->
                Timber.e("UnprovisionedWatchRowViewModel Error: $errorMessage")
                onNotEligible()
            }
        )
    }

    /**
     * Forwards cleanup to the wearables manager; the owner should call this when it no longer
     * needs eligibility results.
     */
    fun onCleared() {
        samsungAidlManager.onCleared()
    }
}
