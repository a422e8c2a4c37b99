/*
 * Retrofit interface that fetches institutions as a single RxJava result.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.InstitutionListResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface IdxAPIService {
  /**
   * The leading slash resolves against the base URL's host, dropping its path; omitted arguments
   * request up to 10000 LIVE sites with user authentication enabled.
   */
  @GET("/accounts/v3/sites/institutions")
  fun getIdxInstitutions(
    @Query("limit") limit: Int = 10000,
    @Query("siteStatus") siteStatus: String = "LIVE",
    @Query("siteUserAuthenticationEnabled") siteUserAuthenticationEnabled: Boolean = true,
  ): Single<InstitutionListResponse>
}
