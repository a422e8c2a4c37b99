/*
 * Declares the callbacks a caller implements to receive wallet-provider results, such as the
 * linking token, wallet ids, the selected device and eligible wearables, along with distinct error
 * signals.
 */
package com.melnofen.transact.android.v2.im2go

import android.os.RemoteException

import androidx.annotation.Keep

@Keep
interface M2GoContextListener {

    fun onUserNotAuthenticatedError()
    fun onSamsungAuthenticationError()
    fun onAndroidVersionNotSupported()
    fun onSamsungWalletAppNotSupported()
    fun onNoSupportedWearable()
    fun onGenericError()


    /**
     * Only this callback declares RemoteException, so Java implementations may throw it from here.
     */
    @Throws(RemoteException::class)
    fun onGetLinkingToken(linkingToken: String?)
    fun onGetWalletIdList(selectedDevice: String,token: String?,walletId: String ?)
    fun onGetWalletId(walletId: String?)
    fun onSelectDevice(selectedDevice: String?)
    fun detectedEligibleWearable(wearables:  List<String>)
}
