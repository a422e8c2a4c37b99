/*
 * Retrofit endpoints for listing a user's credentials at one institution site, marking a
 * credential as found or lost, and retiring a mobile credential. Every call is a suspend function
 * returning a Retrofit Response, so callers read the status code and body themselves instead of
 * getting an exception for a non-2xx reply.
 */
package com.melnofen.transact.android.v2.idx.repository

import com.melnofen.transact.android.v2.idx.repository.credentialsList.Credential
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse
import com.melnofen.transact.android.v2.idx.repository.mobileCredential.IdxCredentialsResponse
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CredentialDetailApi {

    @GET("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/credentials")
    suspend fun getCredentialInfo(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<CredentialsResponse>

    /**
     * Both this and markAsLost send a PUT to the same URL; only the default action in the body
     * tells the server which change to make.
     */
    @PUT("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/credentials/{credentialId}")
    suspend fun markAsFound(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String,
        @Path("credentialId") credentialId: String,
        @Body markAsRequestJson: MarkAsRequestJson = MarkAsRequestJson(MARK_FOUND)
    ): Response<Credential>

    @PUT("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/credentials/{credentialId}")
    suspend fun markAsLost(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String,
        @Path("credentialId") credentialId: String,
        @Body markAsRequestJson: MarkAsRequestJson = MarkAsRequestJson(MARK_LOST)
    ): Response<Credential>

    /**
     * Uses a different path prefix from the calls above, and passes the institution as an
     * Institution-ID header rather than a slug.
     */
    @POST("/privilege/mc/v2/user/credentials/{credentialId}/cardholder/retire")
    suspend fun retireCredential(
        @Header("Institution-ID") institutionId: String,
        @Path("credentialId") credentialId: String,
        @Body retireIdxCredentialRequestJson: RetireIdxCredentialRequestJson
    ): Response<IdxCredentialsResponse>

    @Serializable
    data class MarkAsRequestJson(val action: String)

    @Serializable
    data class RetireIdxCredentialRequestJson(val customerId: String, val credentialIssuerType: String)

    /**
     * These strings go into MarkAsRequestJson.action as the default bodies of markAsFound and
     * markAsLost.
     */
    companion object {
        const val MARK_FOUND = "MARK_FOUND"
        const val MARK_LOST = "MARK_LOST"
    }
}
