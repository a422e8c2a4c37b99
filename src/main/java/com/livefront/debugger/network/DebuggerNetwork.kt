package com.livefront.debugger.network

import com.livefront.debugger.core.DebuggerPlugin

/**
 * An object which acts as an entry point to enable debugging network traffic.
 */
interface DebuggerNetwork {
    /**
     * An [Interceptor] which can be added to an [okhttp3.OkHttpClient].
     */
    val interceptor: DebuggerNetworkInterceptor

    /**
     * The [DebuggerPlugin] that allows Debugger to know about the ability to debug network traffic.
     */
    val plugin: DebuggerPlugin

    /**
     * Left empty so extension functions such as create can be called on the interface name.
     */
    companion object
}
