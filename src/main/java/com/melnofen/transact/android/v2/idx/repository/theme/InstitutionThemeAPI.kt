/*
 * Retrofit suspend endpoint that fetches a site's theme by institution and site slug.
 */
package com.melnofen.transact.android.v2.idx.repository.theme

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface InstitutionThemeAPI {
    /**
     * Wrapped in Response, so HTTP errors don't throw; callers check it.
     */
    @GET("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/theme")
    suspend fun getTheme(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<InstitutionThemeResponse>
}
