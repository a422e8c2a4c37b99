/*
 * Retrofit endpoints for retiring one credential, retiring all of a user's credentials, and
 * fetching a device's credential. Both retirement calls emit a parsed body and report non-2xx
 * statuses as errors, while getCredential hands back the whole Retrofit Response.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.DeleteAllMobileCredentialRequestBody
import com.melnofen.transact.android.v2.model.network.DeleteMobileCredentialResponse
import com.melnofen.transact.android.v2.model.network.GetCredentialResponse
import com.melnofen.transact.android.v2.model.network.MobileCredentialRequestBody
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CampusIdXmlApi {

    /**
     * Retrofit URL-encodes credentialId into the path, so a value containing slashes stays a
     * single segment.
     */
    @POST("institution/mobileCredentials/{credentialId}/retirements")
    fun retireCredential(
        @Path("credentialId") credentialId: String,
        @Body body: MobileCredentialRequestBody
    ): Single<DeleteMobileCredentialResponse>

    @POST("institution/mobileCredentials/users/retirements")
    fun retireAllCredentials(@Body body: DeleteAllMobileCredentialRequestBody): Single<DeleteMobileCredentialResponse>

    /**
     * Wrapping in Response lets non-2xx statuses emit normally instead of erroring; callers must
     * check the code and a possibly null body.
     */
    @GET("institution/mobileCredentials/android/{deviceId}")
    fun getCredential(@Path("deviceId") deviceId: String): Single<Response<GetCredentialResponse>>
}
