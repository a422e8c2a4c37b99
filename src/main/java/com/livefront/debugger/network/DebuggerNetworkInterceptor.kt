package com.livefront.debugger.network

import okhttp3.Interceptor

/**
 * An [Interceptor] which adds the ability for Debugger to intercept and display network traffic
 * in a readable format.
 */
interface DebuggerNetworkInterceptor : Interceptor
