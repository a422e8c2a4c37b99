package com.melnofen.transact.android.v2.idx.network

/**
 * The state of one network call as a flow emits it: Loading, then Success with the body or Error
 * with a message.
 */
sealed class NetWorkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T?) : NetWorkResult<T>(data)
    class Error<T>(message: String?, data: T? = null) : NetWorkResult<T>(data, message)
    class Loading<T>(val isLoading: Boolean) : NetWorkResult<T>()
}
