/*
 * States for the remote config check: idle, prompt an app update, or go home.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class FirebaseRemoteConfigCheckState : IDXState {
    data object Default : FirebaseRemoteConfigCheckState()
    data object ShowUpdateApp : FirebaseRemoteConfigCheckState()
    data object ShowHomeScreen : FirebaseRemoteConfigCheckState()
}
