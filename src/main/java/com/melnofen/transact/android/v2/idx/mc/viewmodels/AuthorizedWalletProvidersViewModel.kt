/*
 * Maps wallet-provider actions onto screen states that the base view model emits. Fetching
 * authorized providers runs on the IO dispatcher and only logs the result or the error, without
 * changing state. An add-to-wallet click first resets the state and then emits the saved providers
 * for the campus view. Dismissing the sheet returns to Default, and a launch action passes its URL
 * on to the view.
 */
package com.melnofen.transact.android.v2.idx.mc.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.viewmodels.IDXBaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthorizedWalletProvidersViewModel(
    private val authorizedWalletsManager: AuthorizedWalletsManager,
) : IDXBaseViewModel<AuthorizedWalletProvidersState, AuthorizedWalletProvidersAction>
    (AuthorizedWalletProvidersState.Default) {

    override fun handleAction(action: AuthorizedWalletProvidersAction) {
        super.handleAction(action)
        when (action) {
            is AuthorizedWalletProvidersAction.GetAuthorizedWalletProviders -> {
                // Runs the manager call on the IO dispatcher from the base class's
                // dispatcherProvider, not on the caller's thread.
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Both callbacks only log, so the four device fields change no visible state.
                    authorizedWalletsManager.getAuthorizedWalletProviders(
                        action.deviceModelName,
                        action.deviceCountryIsoCode,
                        action.deviceOsVersion,
                        action.deviceOsName,
                        {
                            Timber.d("Authorized wallet providers: $it")
                        },
                        {
                            Timber.e("Error fetching authorized wallet providers")
                        }
                    )
                }
            }
            is AuthorizedWalletProvidersAction.OnAddToWalletButtonClick -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Resets to Default before the lookup, so every click moves through Default
                    // into the show state.
                    emitState(AuthorizedWalletProvidersState.Default)
                    // On an error the view is still shown, with an empty provider list.
                    authorizedWalletsManager.getSavedWalletProviders(
                        onSuccess = {
                            emitState(AuthorizedWalletProvidersState.ShowAddToWalletCampusView(it))
                        },
                        onError = {
                            emitState(AuthorizedWalletProvidersState.ShowAddToWalletCampusView(emptyList()))
                        }
                    )
                }
            }

            is AuthorizedWalletProvidersAction.OnBottomSheetDismissed -> {
                // Emitted straight away on the calling thread, with no coroutine.
                emitState(AuthorizedWalletProvidersState.Default)
            }

            is AuthorizedWalletProvidersAction.LaunchViewInWallet -> {
                emitState(AuthorizedWalletProvidersState.ShowLaunchViewInWallet(action.launchUrl))
            }
        }
    }
}
