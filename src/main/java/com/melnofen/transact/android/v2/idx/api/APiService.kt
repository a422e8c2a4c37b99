/*
 * Declares the Retrofit call that fetches an institution's sites, putting the slug into the
 * request path and returning the raw Response.
 */
package com.melnofen.transact.android.v2.idx.api

import com.melnofen.transact.android.v2.idx.repository.SitesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface APiService {
    @GET("/accounts/v3/institutions/{institutionSlug}/sites")
    suspend fun getSites(
        @Path("institutionSlug") institutionSlug: String,
    ): Response<SitesResponse>
}
