package com.melnofen.transact.android.v2.ui.fragment

import androidx.activity.result.ActivityResultLauncher

internal class RequestM2goPermissionAction(
    private val activityResultLauncher : ActivityResultLauncher<String>?
) : () -> Unit {
    /**
     * A null launcher makes this a no-op, and nothing is requested.
     */
    override fun invoke() {
        activityResultLauncher?.launch(
            "com.nxp.mifare2go.aidl.permission"
        )
    }
}
