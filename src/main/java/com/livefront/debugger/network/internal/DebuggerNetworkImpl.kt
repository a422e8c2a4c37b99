/*
 * A single shared DebuggerNetwork whose interceptor and plugin come from the no-op factories.
 * create() must run before either property is read, because both are lateinit and throw when read
 * before assignment.
 */
package com.livefront.debugger.network.internal

import com.livefront.debugger.core.DebuggerPlugin
import com.livefront.debugger.network.DebuggerNetwork
import com.livefront.debugger.network.DebuggerNetworkInterceptor

internal object DebuggerNetworkImpl : DebuggerNetwork {

    /**
     * Each call builds a new pass-through interceptor and plugin, replacing the previous ones.
     */
    fun create(): DebuggerNetwork {
        interceptor = NoopDebuggerNetworkInterceptor_Factory.newInstance()
        plugin = NoopDebuggerNetworkPlugin_Factory.newInstance()
        return this
    }

    override lateinit var interceptor: DebuggerNetworkInterceptor
        private set

    override lateinit var plugin: DebuggerPlugin
        private set
}
