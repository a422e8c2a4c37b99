/*
 * Turns credential-detail actions into states for the view, using a credential detail manager.
 * handleAction passes each action to the base class first, then routes it by type. Marking a
 * credential found or lost sets isLoading, calls the manager, and on success dispatches a fresh
 * info request for the same id. On failure, the current state gets an error flag or is replaced by
 * an error dialog state. All manager calls run on the io dispatcher in viewModelScope.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.utils.toCredentialUI
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailAction.GetCredentialInfo
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailAction.MarkAsFound
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailAction.MarkAsLost
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailState.Default
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailState.ShowCredentialDetail
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailState.ShowErrorDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class CredentialDetailViewModel(private val credentialDetailManager: CredentialDetailManager) :
    IDXBaseViewModel<CredentialDetailState, CredentialDetailAction>(Default) {
    /**
     * Set to true just before a mark-found or mark-lost call starts and back to false after that
     * call returns.
     */
    val isLoading : MutableStateFlow<Boolean> = MutableStateFlow(false)

    private fun handleGetCredentialInfo(action: GetCredentialInfo) {
        viewModelScope.launch(dispatcherProvider.io()) {
            credentialDetailManager.getCredentialInfo(action.id, { info ->
                val credential = info.credentials.firstOrNull { action.id == it.id }
                // If the returned credentials hold no entry with the requested id, no state is
                // emitted and the previous state stays.
                credential?.let { emitState(ShowCredentialDetail(it.toCredentialUI())) }
            }, {
                emitState(ShowErrorDialog)
            })

        }

    }

    private fun handleMarkAsFound(action: MarkAsFound) {
        viewModelScope.launch(dispatcherProvider.io()) {
            isLoading.value = true
            credentialDetailManager.markAsFound(action.id, {
                    // Success re-dispatches GetCredentialInfo, so the shown detail is reloaded
                    // from the manager.
                    handleAction(GetCredentialInfo(action.id))
            }, {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // take(1) reads only the current state and ends. A detail view keeps its data
                    // with showErrorDialog set; any other state is replaced by ShowErrorDialog.
                    stateStream.take(1).collect { latest->
                        if(latest is ShowCredentialDetail){
                            emitState(latest.copy(showErrorDialog = true))
                        }else
                            emitState(ShowErrorDialog)
                    }
                }
            })
            isLoading.value = false
        }
    }

    private fun handleMarkAsLost(action: MarkAsLost) {
        viewModelScope.launch(dispatcherProvider.io()) {
            isLoading.value = true
            credentialDetailManager.markAsLost(action.id, {
                    handleAction(GetCredentialInfo(action.id))
            }, {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Same failure handling as for mark-found.
                    stateStream.take(1).collect { latest->
                        if(latest is ShowCredentialDetail){
                            emitState(latest.copy(showErrorDialog = true))
                        }else
                            emitState(ShowErrorDialog)
                    }
                }
            })
            isLoading.value = false
        }
    }

    override fun handleAction(action: CredentialDetailAction ) {
        // The base class sees every action first; only the three action types below get further
        // handling here.
        super.handleAction(action)
        if (action is GetCredentialInfo) {
            handleGetCredentialInfo(action)
        } else if (action is MarkAsFound) {
            handleMarkAsFound(action)
        } else if (action is MarkAsLost) {
            handleMarkAsLost(action)
        }
    }

}
