/*
 * States of the credential list screen; CredentialListViewModel emits ShowResponse only for a
 * non-empty list, ShowNoCredentialsFound for an empty one.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.credentialslist.CredentialsListUI

sealed class CredentialListState : IDXState {
    data object Default : CredentialListState()
    data class ShowResponse(val credentialsListUI: CredentialsListUI) : CredentialListState()
    data object ShowGetError : CredentialListState()
    data object ShowNoCredentialsFound : CredentialListState()
}
