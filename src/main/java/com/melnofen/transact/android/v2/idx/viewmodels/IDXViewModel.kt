package com.melnofen.transact.android.v2.idx.viewmodels

import kotlinx.coroutines.flow.StateFlow

/**
 * S: UI state
 * A: UI action
 **/
interface IDXViewModel<S, A> {
    fun emitState(state: S)
    fun handleAction(action: A)
    /**
     * Unbounded here; IDXBaseViewModel limits S to IDXState and A to IDXAction.
     */
    val default: S
    val stateStream: StateFlow<S>
}
