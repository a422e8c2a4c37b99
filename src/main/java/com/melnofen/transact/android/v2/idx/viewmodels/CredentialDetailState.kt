/*
 * Credential detail screen states: nothing loaded yet, a bare error dialog, or loaded detail.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.ui.model.CredentialDetailUI

sealed class CredentialDetailState : IDXState {
    data object Default : CredentialDetailState()
    data object ShowErrorDialog : CredentialDetailState()
    /**
     * Loaded detail with a mutable error-dialog flag that is false unless set.
     */
    data class ShowCredentialDetail(val data: CredentialDetailUI, var showErrorDialog: Boolean = false) : CredentialDetailState()
}
