package com.melnofen.transact.android.v2.idx.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Interface for providing Coroutine dispatchers.
 */
interface DispatcherProvider {
    /**
     * Callers obtain dispatchers here, so each implementation decides which dispatcher is
     * returned.
     */
    fun main(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
}
