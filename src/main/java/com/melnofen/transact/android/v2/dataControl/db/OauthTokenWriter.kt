/*
 * Write-side contract for storing or removing the current token.
 */
package com.melnofen.transact.android.v2.dataControl.db

interface OauthTokenWriter {
    fun setCurrentToken(token: String)
    fun clearToken()
}
