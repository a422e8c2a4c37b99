/*
 * Defines the two actions, logout tap and resume, that SettingsViewModel handles.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class SettingsAction : IDXAction {
    data object LogoutTap : SettingsAction()
    data object OnResume : SettingsAction()
}
