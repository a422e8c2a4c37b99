/*
 * Rebuilds each outgoing request with the provider's User-Agent, sends it on through the chain and
 * returns the response as is.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor

import com.melnofen.transact.android.v2.dataControl.network.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Sets the app's User-Agent header on every request.
 */
class UserAgentInterceptor @Inject constructor(
    private val userAgentProvider: UserAgentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is called for every request, and header() replaces any User-Agent already
        // set on the request.
        val request = chain.request().newBuilder()
            .header(USER_AGENT_HEADER, userAgentProvider.getUserAgent())
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
    }
}
