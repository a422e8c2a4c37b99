/*
 * Shows a watch row as enabled or disabled from a wearable-eligibility check that runs only while
 * the screen is active. OnResume starts the check in a coroutine on the IO dispatcher, and OnPause
 * tears it down, so the two actions are meant to come in pairs. eligibilityJob is the state they
 * share.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.WatchEligibilityManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class UnprovisionedWatchRowViewModel(
    private val watchEligibilityManager: WatchEligibilityManager,
) : IDXBaseViewModel<UnprovisionedWatchRowViewModel.State, UnprovisionedWatchRowViewModel.Action>(State.Default)  {

    sealed class State : IDXState {
        data object Default : State()
        data object ShowEnabledWatchRow : State()
        data object ShowDisabledWatchRow : State()
    }

    sealed class Action : IDXAction {
        data object OnPause : Action()
        data object OnResume : Action()
    }

    /**
     * Holds the current check; null before the first resume and after each pause.
     */
    private var eligibilityJob: Job? = null

    override fun handleAction(action: Action) {
        super.handleAction(action)

        when (action) {
            is Action.OnPause -> {
                // Both the manager and the job are released, and nulling the field lets the next
                // OnResume start fresh.
                watchEligibilityManager.onCleared()
                eligibilityJob?.cancel()
                eligibilityJob = null
            }
            is Action.OnResume -> {
                // Handle OnResume action
                Timber.d("UnprovisionedWatchRowViewModel Handling OnResume action")

                // Cancelling first keeps repeated resumes from leaving two checks running.
                eligibilityJob?.cancel()
                eligibilityJob = viewModelScope.launch(dispatcherProvider.io()) {

                    try {
                        watchEligibilityManager.getEligibleWearablesResult(
                            {
                                emitState(State.ShowEnabledWatchRow)
                            },
                            {
                                emitState(State.ShowDisabledWatchRow)
                            }
                        )
                    } catch (e: CancellationException) {
                        Timber.d("UnprovisionedWatchRowViewModel Coroutine was cancelled: ${e.message}")
                        // A cancelled check, whether from a pause or a newer resume, falls back to
                        // the disabled row.
                        emitState(State.ShowDisabledWatchRow)
                    }
                }
            }
        }
    }
}
