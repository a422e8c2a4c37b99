/*
 * Loads the credential list through CredentialsListManager and turns each outcome into a
 * CredentialListState. Both actions launch a fetch on the io dispatcher, and refresh wraps it in
 * isRefreshing so a pull-to-refresh indicator stays on for the fetch plus a fixed delay.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.CredentialsListManager
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse
import com.melnofen.transact.android.v2.idx.ui.credentialslist.CredentialsListUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CredentialListViewModel(
    private val credentialListManager: CredentialsListManager
) :
    IDXBaseViewModel<CredentialListState, CredentialListAction>(CredentialListState.Default) {

    /**
     * Converts the manager's response to UI form, then emits one of three states: empty list,
     * non-empty list or error.
     */
    private suspend fun fetchCredentialList() {
        credentialListManager.getCredentialsList(
            onGet = { data: CredentialsResponse ->
                val response =  CredentialsListUI.from(data)

                when {
                    response.list.isEmpty() -> emitState(CredentialListState.ShowNoCredentialsFound)
                    response.list.isNotEmpty() -> emitState(CredentialListState.ShowResponse(response))
                }
            },
            onError = {
                emitState(CredentialListState.ShowGetError)
            }
        )
    }

    override fun handleAction(action: CredentialListAction) {
        super.handleAction(action)
        when (action) {
            is CredentialListAction.OnRefresh -> viewModelScope.launch(dispatcherProvider.io()) {
                isRefreshing.value = true
                fetchCredentialList()
                // Keeps isRefreshing true for PULL_TO_REFRESH_DELAY, 1000 ms, after
                // getCredentialsList returns, so even a fast reply leaves the indicator up for a
                // second.
                delay(PULL_TO_REFRESH_DELAY)
                isRefreshing.value = false

            }
            is CredentialListAction.OnResume -> viewModelScope.launch(dispatcherProvider.io()) {
                fetchCredentialList()
            }
        }
    }
}
