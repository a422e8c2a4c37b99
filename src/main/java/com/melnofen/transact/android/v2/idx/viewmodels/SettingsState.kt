/*
 * SettingsViewModel's states: initial Default, ClearTheCredentials after logout or a missing
 * token, and the photo-submission flag.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class SettingsState : IDXState {
    data object Default : SettingsState()

    data object ClearTheCredentials : SettingsState()

    data class SettingsUIState(val onlinePhotoSubmissionEnabled: Boolean) : SettingsState()
}
