/*
 * Abstracts fetching an institution's sites by slug, returning the raw Retrofit Response.
 */
package com.melnofen.transact.android.v2.idx.datasource

import com.melnofen.transact.android.v2.idx.repository.SitesResponse
import retrofit2.Response

interface IDataSource {
    suspend fun getSites(
        slug: String,
    ): Response<SitesResponse>
}
