/*
 * Builds a User-Agent string from the app name, fixed version text, the Android release, and the
 * device manufacturer and model.
 */
package com.melnofen.transact.android.v2.dataControl.network

import android.content.Context
import android.os.Build
import com.melnofen.transact.android.v2.R
import javax.inject.Inject

class UserAgentProvider @Inject constructor(
    private val context: Context
) {
    fun getUserAgent(): String = "${context.getString(R.string.app_name)}/2026.3.1 (2026031801)/2026031801 (Android; ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
