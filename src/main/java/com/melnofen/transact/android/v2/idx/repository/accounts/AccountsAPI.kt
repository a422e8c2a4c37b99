/*
 * Fetches the accounts for one institution and site through Retrofit.
 */
package com.melnofen.transact.android.v2.idx.repository.accounts

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountsAPI
{
    // Returning Response lets callers check the HTTP status first, since its body is null when the
    // call fails.
    @GET("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/accounts")
    suspend fun getAccounts(@Path("institutionSlug") institutionSlug: String, @Path("siteSlug") siteSlug: String): Response<AccountsResponse>
}
