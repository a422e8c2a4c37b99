/*
 * Wraps an M2GOWalletProviderCommUtil behind the WalletProviderCommUtil interface, passing every
 * call and its arguments straight to the wrapped instance and returning its result unchanged. No
 * state is kept here, so binding status, connection lifetime and callback delivery all belong to
 * the wrapped object.
 */
package com.melnofen.transact.android.v2.im2go

import android.os.RemoteException

class M2GOWalletProviderCommUtilWrapper(private val  m2goWalletProviderCommUtil: M2GOWalletProviderCommUtil) : WalletProviderCommUtil {
    override fun isBound(): Boolean {
        // Reads the wrapped object's property on each call rather than caching it, so the answer
        // follows connects and disconnects.
        return m2goWalletProviderCommUtil.isBound
    }

    override fun initializeConnection(
        actionName: String,
        packageName: String,
        callback: M2GOWalletProviderCommUtil.ServiceConnectionCallback
    ): Boolean {
        return m2goWalletProviderCommUtil.initializeConnection(
            actionName,
            packageName,
            callback
        )
    }

    override fun disconnectConnection() {
        m2goWalletProviderCommUtil.disconnectConnection()
    }

    override fun selectDevice(
        spObject: SPObject,
        deviceObject: DeviceObject,
        callback: LinkingTokenListenerCallback
    ) {
        m2goWalletProviderCommUtil.selectDevice(spObject, deviceObject, callback)
    }

    override fun getLinkingToken(
        spCode: String,
        callback: LinkingTokenListenerCallback
    ) {
        m2goWalletProviderCommUtil.getLinkingToken(spCode, callback)
    }

    /**
     * The annotation lets Java callers see the RemoteException that the wrapped call can throw.
     */
    @Throws(RemoteException::class)
    override fun getWalletId(callback: LinkingTokenListenerCallback) {
        m2goWalletProviderCommUtil.getWalletId(callback)
    }

    override fun getEligibleWearables(
        spObject: SPObject,
        callback: LinkingTokenListenerCallback
    ) {
        // The interface's name differs from the wrapped method's, and the arguments pass through
        // as given.
        m2goWalletProviderCommUtil.getWearableDeviceEligibility(spObject, callback)
    }

}
