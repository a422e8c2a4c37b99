/*
 * Declares one suspending Retrofit call that fetches a site's mobile settings.
 */
package com.melnofen.transact.android.v2.idx.repository

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface FeaturesApi {
    /**
     * Returns the wrapped Response, so callers check the HTTP status and a possibly null body.
     */
    @GET("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/settings/mobile")
    suspend fun getSiteFeatures(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<SiteFeaturesResponse>
}
