/*
 * Contract for loading the wallet providers an institution authorizes for a device, reading the
 * locally saved copy, and checking Samsung phone and watch support. The two loaders report through
 * callbacks rather than return values.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.mc.network.AuthorizedWalletProvidersResponse

interface AuthorizedWalletsManager {
    suspend fun getAuthorizedWalletProviders(
        deviceModelName: String,
        deviceCountryIsoCode: String,
        deviceOsVersion: String,
        deviceOsName: String,
        onSuccess: (AuthorizedWalletProvidersResponse?) -> Unit,
        onError: () -> Unit
    )

    suspend fun getSavedWalletProviders(
        onSuccess: (List<WalletProviderIDX>) -> Unit,
        onError: () -> Unit
    )

    suspend fun isSamsungPhoneSupportedByAPI(): Boolean

    suspend fun isSamsungWatchSupportedByAPI(): Boolean
}
