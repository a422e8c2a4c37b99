package com.melnofen.transact.android.v2.idx.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the access token as a Bearer Authorization header to every request.
 */
class AuthInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
