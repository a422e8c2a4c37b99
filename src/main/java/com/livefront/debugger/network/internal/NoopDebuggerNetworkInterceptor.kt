/*
 * Lets the debugger's network hook sit in an OkHttp chain without effect: the response returned is
 * the one the rest of the chain produced for the same request.
 */
package com.livefront.debugger.network.internal

import com.livefront.debugger.network.DebuggerNetworkInterceptor
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

@Suppress("unused")
internal class NoopDebuggerNetworkInterceptor @Inject constructor() : DebuggerNetworkInterceptor {

    /**
     * Passes each request on unchanged; nothing is recorded.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
