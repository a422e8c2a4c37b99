package com.melnofen.transact.android.v2.idx.network

import android.os.Build
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider

/**
 * Builds the User-Agent from the host app's name and version and the device.
 */
class UserAgentProvider(
    private val applicationProvider: ApplicationProvider,
    private val appName: String
) : IUserAgentProvider {
    override val userAgent: String
        get() = "$appName/${applicationProvider.appVersionName}/${applicationProvider.appVersionCode} " +
            "(Android; ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
