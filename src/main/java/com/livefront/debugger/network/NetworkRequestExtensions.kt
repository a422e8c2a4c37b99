package com.livefront.debugger.network

/**
 * Copies a [NetworkRequest] of either kind, replacing only the given shared fields.
 */
fun NetworkRequest.copy(
    base: String = this.base,
    path: String = this.path,
    method: String = this.method,
    requestHeaders: Map<String, List<String>> = this.requestHeaders,
    requestBody: String? = this.requestBody,
    queryParameters: Map<String, List<String>> = this.queryParameters
): NetworkRequest = when (this) {
    is NetworkRequest.Success -> copy(
        base = base,
        path = path,
        method = method,
        requestHeaders = requestHeaders,
        requestBody = requestBody,
        queryParameters = queryParameters
    )
    is NetworkRequest.Failure -> copy(
        base = base,
        path = path,
        method = method,
        requestHeaders = requestHeaders,
        requestBody = requestBody,
        queryParameters = queryParameters
    )
}
