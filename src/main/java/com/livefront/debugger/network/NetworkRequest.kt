package com.livefront.debugger.network

/**
 * A data class for representing basic information about a network request.
 * Use [Success] for when a request succeeded in reaching the server.
 * Use [Failure] for when a request fails before a response is returned by the server.
 */
sealed class NetworkRequest {
    /** The URL of the server, containing the scheme and host - e.g. `https://example.com/` */
    abstract val base: String

    /**
     * The server-relative path of the request endpoint, e.g. `/example/path`.
     * The query parameters of the URL are represented in [queryParameters] rather than here.
     */
    abstract val path: String

    /**
     * The method used for the request - i.e. `GET`, `POST`, `PUT` or `DELETE`.
     */
    abstract val method: String

    /** The HTTP headers included in the request. */
    abstract val requestHeaders: Map<String, List<String>>

    /** The body of the HTTP request, serialized into a [String]. */
    abstract val requestBody: String?

    /** The query parameters present in the URL of the request. */
    abstract val queryParameters: Map<String, List<String>>

    /**
     * Represents a request where the server successfully returned a response to the client.
     *
     * @param requestTimestamp The time of the request, in millis.
     * @param timeMs The time elapsed from sending the request to completing the response.
     * @param httpCode The HTTP status code returned by the server.
     * @param responseHeaders The headers returned by the server in the response.
     * @param responseBody The serialized body of the response returned by the server.
     */
    data class Success(
        override val base: String,
        override val path: String,
        override val method: String,
        override val requestHeaders: Map<String, List<String>>,
        override val requestBody: String?,
        override val queryParameters: Map<String, List<String>>,
        val httpCode: Int,
        val requestTimestamp: Long,
        val timeMs: Long,
        val responseHeaders: Map<String, List<String>>,
        val responseBody: String?
    ) : NetworkRequest()

    /**
     * Represents a request which could not fulfil the response for any reason. Examples of reasons
     * include not having internet access or not being able to connect to a server.
     *
     * @param exceptionClass The class name of the exception which was thrown.
     */
    data class Failure(
        override val base: String,
        override val path: String,
        override val method: String,
        override val requestHeaders: Map<String, List<String>>,
        override val requestBody: String?,
        override val queryParameters: Map<String, List<String>>,
        val exceptionClass: String
    ) : NetworkRequest()
}
