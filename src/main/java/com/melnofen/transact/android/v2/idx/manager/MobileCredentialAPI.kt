/*
 * Retrofit suspend endpoints for a device's mobile credential and its images; both return the raw
 * Response and send Institution-ID.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface MobileCredentialAPI {

    @GET("/privilege/mc/v2/user/credentials/devices/{deviceID}")
    suspend fun getCredential(
        @Path("deviceID") deviceID: String,
        @Header("Institution-ID") institutionId: String
    ): Response<CredentialResponse>

    /**
     * A null imageHash leaves If-None-Match out; a matching hash lets the server answer 304
     * without a body.
     */
    @GET("/privilege/mc/v2/user/images/{imageId}")
    suspend fun getImage(
        @Path("imageId") imageId: String,
        @Header("If-None-Match") imageHash: String?,
        @Header("Institution-ID") institutionId: String
    ): Response<ResponseBody>
}
