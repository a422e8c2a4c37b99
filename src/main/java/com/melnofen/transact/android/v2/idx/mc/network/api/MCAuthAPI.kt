/*
 * Declares a Retrofit service with three suspending calls to the privilege endpoints: checking a
 * user's authorization for Android, enrolling a device with a request body, and fetching a
 * customer image by id. Each call sends the institution id as a header and returns the raw
 * Response, so callers must check status and body themselves.
 */
package com.melnofen.transact.android.v2.idx.mc.network.api

import com.melnofen.transact.android.v2.idx.mc.network.EnrollDeviceRequest
import com.melnofen.transact.android.v2.idx.mc.network.EnrollDeviceResponse
import com.melnofen.transact.android.v2.idx.mc.network.VerifyAuthResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MCAuthAPI {
    @GET("/privilege/mc/v2/user/authorization/verify?devicePlatform=android")
    suspend fun verifyAuth(
        @Header("Institution-ID") institutionId: String,
    ): Response<VerifyAuthResponse>

    @POST("/privilege/mc/android/v2/devices/enroll/gpay")
    suspend fun enrollDevice(
        @Header("Institution-ID") institutionId: String,
        @Body enrollRequest: EnrollDeviceRequest
    ): Response<EnrollDeviceResponse>

    /**
     * Content-Type defaults to image/png, so callers passing only the other two values must use
     * named arguments.
     */
    @GET("/privilege/mc/v2/user/images/{imageId}")
    suspend fun getCustomerImage(@Header("Content-Type") contentType: String = "image/png", @Header("Institution-ID") institutionId: String, @Path(value = "imageId") imageId: String): Response<String>
}
