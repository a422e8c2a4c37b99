package com.livefront.debugger.network

import com.livefront.debugger.network.internal.DebuggerNetworkImpl

/**
 * Creates a default implementation of a [DebuggerNetwork].
 *
 * @param port The port that should be used, defaults to `null`.
 * @param scrubber An optional scrubber that allows the app to remove any custom sensitive
 * information.
 */
fun DebuggerNetwork.Companion.create(
    versionCode: Int,
    versionName: String,
    flavor: String? = null,
    port: Int? = null,
    scrubber: (NetworkRequest) -> NetworkRequest = { it }
): DebuggerNetwork {
    return DebuggerNetworkImpl.create()
}
