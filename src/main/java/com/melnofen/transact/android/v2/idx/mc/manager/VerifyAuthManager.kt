/*
 * Declares the MC authorization check, whose result is either a Success holding a possibly null
 * response or an Error holding a message.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.mc.network.VerifyAuthResponse

interface VerifyAuthManager {
    suspend fun verifyAuth(): VerifyAuthResult

    sealed class VerifyAuthResult {
        data class Success(val response: VerifyAuthResponse?) : VerifyAuthResult()
        data class Error(val error: String) : VerifyAuthResult()
    }
}
