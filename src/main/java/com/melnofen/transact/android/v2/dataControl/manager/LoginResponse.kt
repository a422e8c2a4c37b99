/*
 * Login outcome: Success carries the portal info, while MustChangePassword and UserNotRegistered
 * are singleton cases with no data.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class LoginResponse {
    data class Success(val portalInfo: ILoginPortalInfo) : LoginResponse()
    object MustChangePassword : LoginResponse()
    object UserNotRegistered : LoginResponse()
}
