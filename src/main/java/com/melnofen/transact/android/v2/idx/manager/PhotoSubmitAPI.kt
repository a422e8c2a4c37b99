/*
 * Describes two Retrofit suspend calls on one online photo submission path. GET returns a login
 * URL, and POST sends an email and returns a submission URL. Both return Response, so callers
 * check for success and read the body themselves.
 */
package com.melnofen.transact.android.v2.idx.manager

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PhotoSubmitAPI {
    @GET("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/onlinephotosubmission")
    suspend fun getUrl(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String,
    ): Response<PhotoUrlResponse>

    /**
     * Same path as the GET above; only the HTTP method and the email body tell the two calls
     * apart.
     */
    @POST("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/onlinephotosubmission")
    suspend fun emailForPhotoSubmission(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String,
        @Body requestBody: PhotoSubmitRequest
    ): Response<PhotoSubmitResponse>

    data class PhotoUrlResponse(
        val onlinePhotoSubmissionLoginURL: String
    )

    data class PhotoSubmitRequest(
        val email: String
    )

    data class PhotoSubmitResponse(
        val onlinePhotoSubmissionURL: String
    )
}
