/*
 * OkHttp interceptor that passes every request through unchanged and inspects the response. When
 * the server answers 401, it sends a local broadcast with a fixed action and extra key. Any
 * component registered for RESPONSE_ACTION can then react to the authentication failure, and the
 * response itself is still returned to the caller.
 */
package com.melnofen.transact.android.v2.idx.network

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.Interceptor
import okhttp3.Response

class BroadcastResponseInterceptor(private val context: Context) : Interceptor {

    companion object {
        const val AUTHENTICATION_ERROR_CODE = 401
        const val RESPONSE_ACTION = "com.melnofen.transact.android.v2.RESPONSE_RECEIVED"
        const val RESPONSE_DATA_KEY = "response_data"

    }

    /**
     * A broadcast is sent only for status 401. Other failures, such as 403 or 500, pass through
     * silently.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if(!response.isSuccessful && !response.isSuccessful && response.code == AUTHENTICATION_ERROR_CODE) {
            val intent = Intent(RESPONSE_ACTION)
            intent.putExtra(RESPONSE_DATA_KEY, "DataFromBroadcastResponseInterceptor")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
        // The original response is returned in every case, so the broadcast never replaces normal
        // error handling.
        return response
    }
}
