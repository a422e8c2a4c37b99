@file:JvmName("SamsungWalletVersionKt")

package com.melnofen.transact.android.v2.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import timber.log.Timber

private const val MIN_WALLET_VERSION_SUPPORTED = "5.4.60"

/**
 * Checks if the installed Samsung Wallet is version 5.4.60 or above.
 * If Samsung Wallet is not installed, checks the MIFARE2GO AIDL permission instead.
 *
 */

fun checkPermission(context: Context): Boolean {
    val samsungWalletPackageName = "com.samsung.android.spay"
    return try {
        //look up the Samsung Wallet package on the device
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(samsungWalletPackageName, 0)
        val version = pInfo.versionName
        // True only when versionName is 5.4.60 or higher, so 5.4.100 passes and 5.4.9 fails. A
        // null versionName gives false. Non-numeric parts make SamsungWalletVersion throw
        // IllegalArgumentException, which this catch doesn't handle.
        var isSamsungPayVersionSupported = false

        //Check if Samsung Wallet version is 5.4.60 or above
        if (version != null && (SamsungWalletVersion(inputVersion = version) >
                    SamsungWalletVersion(MIN_WALLET_VERSION_SUPPORTED) ||
                    SamsungWalletVersion(inputVersion = version).compareTo(SamsungWalletVersion(
                MIN_WALLET_VERSION_SUPPORTED
            )) == 0)
        ) {
            isSamsungPayVersionSupported = true
        }
        isSamsungPayVersionSupported
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e("SamsungWalletVersion", "getLocalInstalledVersion of samsung wallet - Exception: ", e)

        //Samsung Wallet is not installed, so check whether the MIFARE2GO permission is granted
        val packageSecurityAIDL = "com.nxp.mifare2go.aidl.permission"
        // Reached only when the wallet package isn't found; an installed but older wallet returns
        // false without this check.
        ContextCompat.checkSelfPermission(context, packageSecurityAIDL) == PackageManager.PERMISSION_GRANTED
    }
}
