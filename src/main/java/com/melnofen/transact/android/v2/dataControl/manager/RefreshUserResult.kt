/*
 * Either the refresh token is invalid, or an access token string was found.
 */
package com.melnofen.transact.android.v2.dataControl.manager

sealed class RefreshUserResult {
    object RefreshTokenInvalid : RefreshUserResult()
    data class AccessTokenFound(val accessToken: String) : RefreshUserResult()
}
