/*
 * Retrofit endpoint that posts an enrollment request with an Institution-Id header; enrollDevice
 * fits CwApiManager.handle as its apiCall.
 */
package com.melnofen.transact.android.v2.idx.manager

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EnrollDeviceAPI {
    @POST("/privilege/mc/android/v2/devices/enroll/android")
    suspend fun enrollDevice(
        @Body enrollDeviceRequest: EnrollDeviceRequest,
        @Header("Institution-Id") institutionId: String,
    ): Response<EnrollDeviceResponse>
}
