/*
 * Fetches wallet-provider lists from the authorised-providers API and caches them in a local table
 * through the DAO. It then answers questions about which OEM and device types are supported. The
 * network call only returns a Single and writes nothing, so every support query reflects only the
 * rows last stored with saveWalletProvidersToDB. With no stored rows, every query returns false.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.dataControl.db.WalletProviderEntity
import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao
import com.melnofen.transact.android.v2.dataControl.network.api.GetAuthorisedWalletProvidersApi
import com.melnofen.transact.android.v2.dataControl.network.api.WalletProvidersRequestJson
import com.melnofen.transact.android.v2.dataControl.network.api.WalletProvidersResponseJson
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class WalletProvidersManager @Inject constructor(
    private val api: GetAuthorisedWalletProvidersApi,
    private val dao: WalletProvidersDao
) {
    fun getWalletProviders(device: WalletProvidersRequestJson): Single<WalletProvidersResponseJson> {
        return api.getWalletProviders(device)
    }

    fun getWalletProviders(): List<WalletProviderEntity> {
        return dao.getWalletProviders()
    }

    /**
     * Clearing first makes the given list replace the whole table rather than merge into it, so an
     * empty list leaves the table empty.
     */
    fun saveWalletProvidersToDB(walletProvidersList: List<WalletProviderEntity>) {
        dao.clearWalletProvidersTable()
        for (wp in walletProvidersList) {
            dao.insertWalletProvider(wp)
        }
    }

    /**
     * Only the first provider whose oemType matches, ignoring case, is checked. The result is
     * false when no provider matches, its devices are null, or it has no "Phone" device.
     */
    fun isPhoneSupportedForOemType(oemType: String): Boolean {
        return dao.getWalletProviders().find { it.oemType.equals(oemType, ignoreCase = true) }
            ?.devices?.find { it.deviceType.equals("Phone", ignoreCase = true) }?.isAllowed
            ?: false
    }

    fun isWatchSupportedForOemType(oemType: String): Boolean {
        return dao.getWalletProviders().find { it.oemType.equals(oemType, ignoreCase = true) }
            ?.devices?.find { it.deviceType.equals("Watch", ignoreCase = true) }?.isAllowed
            ?: false
    }

    fun isGooglePhoneSupportedByAPI(): Boolean {
        return isPhoneSupportedForOemType("google")
    }

    fun isGoogleWatchSupportedByAPI(): Boolean {
        return isWatchSupportedForOemType("google")
    }

    fun isSamsungPhoneSupportedByAPI(): Boolean {
        return isPhoneSupportedForOemType("samsung")
    }

    fun isSamsungWatchSupportedByAPI(): Boolean {
        return isWatchSupportedForOemType("samsung")
    }

    /**
     * This counts providers with at least one allowed device of any type. For example, google with
     * only a watch allowed and samsung with nothing allowed gives 1, so the result is false.
     */
    fun isMoreThanOneWalletProviderAllowed(): Boolean {
        return dao.getWalletProviders().filter {
            it.devices.any { device -> device.isAllowed }
        }.size > 1
    }
}
