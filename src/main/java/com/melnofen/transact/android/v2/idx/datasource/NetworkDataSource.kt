/*
 * Implements IDataSource by passing the slug straight to APiService.getSites and returning its
 * Response unchanged.
 */
package com.melnofen.transact.android.v2.idx.datasource

import com.melnofen.transact.android.v2.idx.api.APiService
import com.melnofen.transact.android.v2.idx.repository.SitesResponse
import retrofit2.Response

class NetworkDataSource(private val apiService: APiService) : IDataSource {
    override suspend fun getSites(slug: String): Response<SitesResponse> =
        apiService.getSites(slug)
}
