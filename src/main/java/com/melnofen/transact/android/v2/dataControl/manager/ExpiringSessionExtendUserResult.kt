/*
 * Result of extending an expiring session's user: Success carries login portal info, and Failure
 * carries no data.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class ExpiringSessionExtendUserResult {
    data class Success(val portalInfo: ILoginPortalInfo) : ExpiringSessionExtendUserResult()
    object Failure : ExpiringSessionExtendUserResult()
}
