/*
 * Runs a Samsung terms-and-conditions screen as a small state machine: the UI sends Actions to
 * handleAction, which answers by emitting State values. On resume it asks the manager, on the IO
 * dispatcher, for the terms text and a digitization reference, using device details from
 * hardwareInfoProvider. Success emits ShowTermsAndConditions and failure emits ShowError.
 * Accepting emits ShowLaunchAddToWallet with a reference, and a reported wallet launch failure
 * also ends in ShowError; destroy tells the manager to clear its work.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.SamsungTermsAndConditionsManager
import com.melnofen.transact.android.v2.idx.mc.utils.HardwareInfoProvider
import com.melnofen.transact.android.v2.utils.OemDeviceType
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
class TermsAndConditionsSamsungScreenViewModel(
    val samsungTermsAndConditionsManager: SamsungTermsAndConditionsManager,
    private val hardwareInfoProvider: HardwareInfoProvider

) : IDXBaseViewModel<TermsAndConditionsSamsungScreenViewModel.State, TermsAndConditionsSamsungScreenViewModel.Action>(State.Default) {


    /**
     * Default is the starting state passed to the base constructor and is never emitted again
     * here; every other state is produced only by handleAction.
     */
    sealed class State : IDXState {
        @StabilityInferred(parameters = 1)
        data class ShowTermsAndConditions(val termsAndConditionsText: String, val digitizationReference: String) :
            State()


        @StabilityInferred(parameters = 1)
        data class ShowLaunchAddToWallet(val digitizationReference: String) :
            State()

        @StabilityInferred(parameters = 1)
        data class ShowError(val message:String ) :
            State()

        @StabilityInferred(parameters = 1)
        data object Default : State()


    }

    sealed class Action : IDXAction {

        @StabilityInferred(parameters = 1)
        data class OnResume(val oemDeviceType: OemDeviceType) : Action()

        @StabilityInferred(parameters = 1)
        data class OnAcceptClick(val digitizationReference: String) : Action()

        @StabilityInferred(parameters = 1)
        data object OnDestroy : Action()

        @StabilityInferred(parameters = 1)
        data class OnWalletLaunchFailure(val message:String) : Action()
    }


    override fun handleAction(action: Action) {
        // Base handling runs first, before this class emits any state for the action.
        super.handleAction(action)
        when (action) {
            is Action.OnResume -> {
                // Results come back through the success and error callbacks rather than a return
                // value, and the manager is also handed viewModelScope and the IO dispatcher for
                // its own work.
                viewModelScope.launch(dispatcherProvider.io()) {
                    samsungTermsAndConditionsManager.getTermsAndConditions(
                        viewModelScope,
                        dispatcherProvider.io(),
                        hardwareInfoProvider.deviceId,
                        hardwareInfoProvider.deviceModelName,
                        hardwareInfoProvider.deviceOSVersion,
                        action.oemDeviceType,
                        { termsAndConditionsText, digitizationReference ->
                            Timber.d(
                                "%s%s",
                                "Terms and Conditions: $termsAndConditionsText,",
                                " Digitization Ref: $digitizationReference"
                            )
                            // Each OnResume starts a new fetch, so this state can be emitted again
                            // each time the screen resumes.
                            emitState(
                                State.ShowTermsAndConditions(
                                    termsAndConditionsText = termsAndConditionsText,
                                    digitizationReference = digitizationReference
                                )
                            )
                        },
                        { errorMessage ->
                            Timber.e("Error fetching terms and conditions: $errorMessage")
                             emitState(State.ShowError(errorMessage))
                        }
                    )
                }
            }

            is Action.OnAcceptClick -> {
                // The reference comes from the action itself, not from the last
                // ShowTermsAndConditions state, so the caller must supply it.
                emitState(State.ShowLaunchAddToWallet(action.digitizationReference))
            }

            is Action.OnDestroy -> {
                Timber.d("TermsAndConditionsSamsungScreenViewModel: onDestroy")
                // Only the manager is cleared; the last emitted state is left as it was.
                samsungTermsAndConditionsManager.onCleared()
            }

            is Action.OnWalletLaunchFailure -> {
                emitState(State.ShowError(action.message))
            }

        }
    }
}
