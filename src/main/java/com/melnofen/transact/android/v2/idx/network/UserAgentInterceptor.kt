package com.melnofen.transact.android.v2.idx.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header of every request to the provider's value.
 */
class UserAgentInterceptor(private val userAgentProvider: IUserAgentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgentProvider.userAgent)
            .build()
        return chain.proceed(request)
    }
}
