/*
 * MFA login result with one case, Success, which carries the portal info.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class MFALoginResponse {
    data class Success(val portalInfo: ILoginPortalInfo) : MFALoginResponse()
}
