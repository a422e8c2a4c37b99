/*
 * Outcome of extending a session: Success wraps login portal info, and Failure is a data-free
 * singleton.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class ExtendSessionResult {
    data class Success(val portalInfo: ILoginPortalInfo) : ExtendSessionResult()
    object Failure : ExtendSessionResult()
}
