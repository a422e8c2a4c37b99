/*
 * Drives the mobile credential detail screen: each action given to handleAction launches a
 * coroutine on the io dispatcher that calls the credential or wallet manager, and that manager's
 * success or error callback emits a MobileCredentialDetailState. isLoading is a separate flow,
 * raised before each manager call and lowered once the call returns, apart from the emitted state.
 * resetState emits Default, the same state the view model starts with.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MobileCredentialDetailViewModel(
    private val credentialDetailManager: CredentialDetailManager,
    private val authorizedWalletsManager: AuthorizedWalletsManager
) : IDXBaseViewModel<MobileCredentialDetailState, MobileCredentialDetailAction>(
    MobileCredentialDetailState.Default
) {

    /**
     * Written from the io coroutines below, so observers read loading status here rather than from
     * the state flow.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun resetState() {
        viewModelScope.launch {
            emitState(MobileCredentialDetailState.Default)
        }
    }

    override fun handleAction(action: MobileCredentialDetailAction) {
        super.handleAction(action)
        when (action) {
            is MobileCredentialDetailAction.RetireCredential -> {
                // Both branches run the manager call on the io dispatcher, and emitState is then
                // called from that coroutine context.
                viewModelScope.launch (dispatcherProvider.io()){
                    isLoading.value = true
                    // Success emits OnMobileCredentialRetireSuccess(true) and failure emits
                    // ShowRetireErrorDialog; neither callback uses its argument.
                    credentialDetailManager.retireCredential(
                        credentialId = action.credentialId,
                        customerID = action.customerId,
                        onSuccess = {
                            emitState(MobileCredentialDetailState.OnMobileCredentialRetireSuccess(true))
                        },
                        onError = {
                            emitState(MobileCredentialDetailState.ShowRetireErrorDialog)
                        }
                    )
                    isLoading.value = false
                }
            }
            is MobileCredentialDetailAction.GetAuthorizedWalletProviders -> {
                viewModelScope.launch (dispatcherProvider.io()) {
                    isLoading.value = true
                    authorizedWalletsManager.getSavedWalletProviders(
                        onSuccess = { resp ->
                            emitState(MobileCredentialDetailState.AllowedWalletProviders(resp.toMutableList()))
                        },
                        onError = { }
                    )
                    isLoading.value = false
                }
            }
        }
    }
}
