/*
 * Resume event carrying the activity and current version name for the update check.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import android.app.Activity

sealed class FirebaseRemoteConfigCheckAction : IDXAction {
    data class OnResume(val activity: Activity, val currentVersionName: String) :
        FirebaseRemoteConfigCheckAction()
}
