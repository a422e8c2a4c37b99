package com.melnofen.transact.android.v2.idx.repository.credentialsList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit API interface to get credential list details.
 */
interface CredentialsListApi {
    /**
     * Retrofit API to get credential list details.
     */
    @GET("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/credentials")
    suspend fun getCredentials(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<CredentialsResponse>
}
