/*
 * Defines the wallet-provider operations callers depend on: binding checks, connecting and
 * disconnecting, and asynchronous requests whose results come back through a
 * LinkingTokenListenerCallback instead of return values.
 */
package com.melnofen.transact.android.v2.im2go

import android.os.RemoteException

interface WalletProviderCommUtil {
    fun isBound(): Boolean
    fun initializeConnection(actionName: String,packageName: String ,callback: M2GOWalletProviderCommUtil.ServiceConnectionCallback) : Boolean
    fun disconnectConnection()
    fun selectDevice(spObject: SPObject, deviceObject: DeviceObject,callback: LinkingTokenListenerCallback)
    fun getLinkingToken(spCode: String, callback: LinkingTokenListenerCallback)
    /**
     * Only getWalletId declares RemoteException, which Java callers must handle.
     */
    @Throws(RemoteException::class)
    fun getWalletId(callback: LinkingTokenListenerCallback)
    fun getEligibleWearables(spObject: SPObject, callback: LinkingTokenListenerCallback)
}
