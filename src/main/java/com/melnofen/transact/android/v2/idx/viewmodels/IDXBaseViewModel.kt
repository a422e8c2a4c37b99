/*
 * Base view model that exposes UI states as a StateFlow and logs incoming actions. emitState
 * launches a main-dispatcher coroutine that emits into a private shared flow. stateIn collects
 * that flow eagerly in viewModelScope into stateStream, starting from default. Subclasses override
 * handleAction.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.utils.AppDispatcherProvider
import com.melnofen.transact.android.v2.idx.utils.DispatcherProvider

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

abstract class IDXBaseViewModel<S : IDXState, A : IDXAction>(final override val default: S) :
    ViewModel(), IDXViewModel<S, A> {
    // Dispatchers used for the coroutines launched by this view model
    var dispatcherProvider: DispatcherProvider = AppDispatcherProvider()

    private val _stateStream: MutableSharedFlow<S> = MutableSharedFlow()
    val isRefreshing : MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * StateFlow skips a state equal to its current value, so emitting an equal state twice
     * notifies collectors only once.
     */
    override val stateStream: StateFlow<S> =
        _stateStream.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            default
        )

    override fun emitState(state: S) {
        Timber.d("emitState: ${state::class.qualifiedName}: $state")

        // dispatcherProvider is read on each call, so replacing it affects only later emissions.
        viewModelScope.launch(dispatcherProvider.main()) {
            _stateStream.emit(
                state
            )
        }
    }

    override fun handleAction(action: A) {
        Timber.d("handleAction: ${action::class.qualifiedName}: $action")
    }
}
