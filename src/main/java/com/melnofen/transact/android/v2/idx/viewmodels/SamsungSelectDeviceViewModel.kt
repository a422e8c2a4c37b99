/*
 * Turns a screen's lifecycle and click actions into states that say which Samsung wallet targets,
 * phone and watch, to show as enabled. On resume it checks whether the authorized wallets API
 * supports each device. Depending on the result, it may ask the AIDL manager for eligible
 * wearables and check Bluetooth before emitting a display state. A wallet icon click emits a
 * navigation state carrying the device type, and Reset brings the state back to Default. The view
 * must send OnDestroy for the AIDL manager's cleanup to run.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import com.melnofen.transact.android.v2.utils.OemDeviceType
import kotlinx.coroutines.launch
import timber.log.Timber

class SamsungSelectDeviceViewModel(
    private val authorizedWalletsManager: AuthorizedWalletsManager,
    private val samsungAidlManager: SamsungAidlManager,
    private val bluetoothStateProvider: BluetoothStateProvider,
) : IDXBaseViewModel<SamsungSelectDeviceViewModel.State, SamsungSelectDeviceViewModel.Action>(
    State.Default
) {
    /**
     * Display state names put the phone first and the watch second. Default is both the initial
     * state given to the base class and the state Reset emits.
     */
    sealed class State : IDXState {
        data object Default : State()
        data object ShowDisabledPhoneEnabledWatch : State()
        data object ShowDisabledPhoneDisabledWatch : State()
        data object ShowBothPhoneAndWatch : State()
        data object ShowEnabledPhoneDisabledWatch : State()
        /**
         * This is the only state that carries data: the device type from the clicked icon, passed
         * on unchanged.
         */
        data class NavigateToEnhancedMessagingScreen(val oemDeviceType: OemDeviceType) : State()

    }

    sealed class Action : IDXAction {
        data object OnResume : Action()
        data class OnWalletIconClick(val oemDeviceType: OemDeviceType) : Action()
        data object Reset : Action()
        data object OnDestroy : Action()
    }

    /**
     * Only OnResume does its work in a coroutine. The other actions emit their state or run
     * cleanup directly on the calling thread.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is Action.OnResume -> {
                // The support checks and the wearable fetch run inside this coroutine on the IO
                // dispatcher. Each branch calls the support methods again rather than storing
                // their results.
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Check if Samsung phone is supported by API
                    if (authorizedWalletsManager.isSamsungPhoneSupportedByAPI() &&
                        authorizedWalletsManager.isSamsungWatchSupportedByAPI()
                    ) {

                        // Phone and watch are supported by API - fetch eligible wearables
                        samsungAidlManager.getEligibleWearables(
                            onSuccess = {
                                Timber.d("Eligible wearables: $it")
                                if (bluetoothStateProvider.isBluetoothEnabled()) {
                                    // The wearables list is only logged, so the choice rests on
                                    // Bluetooth alone. With both devices supported, Bluetooth off
                                    // or a fetch error gives a disabled watch beside an enabled
                                    // phone.
                                    emitState(State.ShowBothPhoneAndWatch)
                                } else
                                    emitState(State.ShowEnabledPhoneDisabledWatch)
                            },
                            onError = {
                                emitState(State.ShowEnabledPhoneDisabledWatch)
                                Timber.e("Error fetching eligible wearables: $it")
                            }
                        )
                    } else if (authorizedWalletsManager.isSamsungPhoneSupportedByAPI() &&
                        !authorizedWalletsManager.isSamsungWatchSupportedByAPI()
                    ) {
                        // Samsung phone is supported by API, but Samsung watch is not
                        emitState(State.ShowEnabledPhoneDisabledWatch)
                    } else {
                        // Samsung phone is not supported by API - checking if watch is supported
                        if (authorizedWalletsManager.isSamsungPhoneSupportedByAPI()) {
                            emitState(State.ShowDisabledPhoneDisabledWatch)
                        } else {
                            // phone is not supported - Check if Samsung watch is supported by API
                            if (authorizedWalletsManager.isSamsungWatchSupportedByAPI()) {
                                // In the watch-only case, a successful fetch shows the watch
                                // enabled and the phone disabled. This holds whatever the list
                                // holds, and no Bluetooth check is made.
                                samsungAidlManager.getEligibleWearables(
                                    onSuccess = {
                                        Timber.d("Eligible wearables: $it")
                                        // Show separate screen for watch
                                        emitState(State.ShowDisabledPhoneEnabledWatch)
                                    },
                                    onError = {
                                        Timber.e("Error fetching eligible wearables: $it")
                                    }
                                )
                            } else {
                                // Samsung phone and watch are both not supported by API
                                emitState(State.ShowDisabledPhoneDisabledWatch)
                            }
                        }
                    }
                }
            }

            is Action.OnWalletIconClick -> {
                // The device type from the action goes straight into the navigation state, so the
                // next screen learns which device was picked.
                emitState(State.NavigateToEnhancedMessagingScreen(action.oemDeviceType))
            }

            Action.OnDestroy -> {
                Timber.d("SamsungSelectDeviceViewModel: onDestroy")
                // Only the AIDL manager is cleaned up here; the wallets manager and the Bluetooth
                // provider get no call.
                samsungAidlManager.onCleared()
            }

            is Action.Reset -> emitState(State.Default)
        }
    }
}
