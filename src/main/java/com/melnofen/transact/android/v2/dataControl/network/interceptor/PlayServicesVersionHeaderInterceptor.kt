/*
 * Adds the Play services version header to each request: the request is rebuilt with the header
 * and passed on, and the response is returned unchanged.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Tells the server which Google Play services version is installed on the device (0 when none is).
 */
class PlayServicesVersionHeaderInterceptor @Inject constructor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The version is read anew for each request, so an update during the run shows on the next
        // call; header() replaces any earlier value under this name.
        val version = GoogleApiAvailability.getInstance().getApkVersion(context)
        val request = chain.request().newBuilder()
            .header(PLAY_SERVICES_VERSION_HEADER, version.toString())
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val PLAY_SERVICES_VERSION_HEADER = "X-Play-Services-Version"
    }
}
