package com.melnofen.transact.android.v2.dataControl.network

import com.livefront.debugger.network.NetworkRequest
import com.livefront.debugger.network.copy

/**
 * Redacts the body of authentication, password and PIN requests and of requests containing a card number.
 */
object NetworkRequestScrubber : Function1<NetworkRequest, NetworkRequest> {
    override fun invoke(request: NetworkRequest): NetworkRequest {
        // Paths are matched by suffix. A null body is treated as empty, and "CardNumber" may
        // appear anywhere in the body.
        return if (request.path.endsWith("authenticateuser")
            || request.path.endsWith("password")
            || request.path.endsWith("pin")
            || request.requestBody.orEmpty().contains("CardNumber")
        ) {
            // Only the body is replaced; the path and other fields are kept.
            request.copy(requestBody = "*** REDACTED ***")
        } else {
            request
        }
    }

}
