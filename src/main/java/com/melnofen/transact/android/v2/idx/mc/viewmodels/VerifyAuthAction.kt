/*
 * Sealed set of auth-verification actions, and its one case carries a device id.
 */
package com.melnofen.transact.android.v2.idx.mc.viewmodels

import com.melnofen.transact.android.v2.idx.viewmodels.IDXAction

sealed class VerifyAuthAction: IDXAction {

    data class Verify(
        val deviceId: String,
    ): VerifyAuthAction()

}
