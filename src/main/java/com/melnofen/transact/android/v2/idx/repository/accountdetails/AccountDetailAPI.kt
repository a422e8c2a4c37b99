/*
 * Declares Retrofit suspend calls for an institution's accounts and one account's transactions;
 * each returns the raw Response.
 */
package com.melnofen.transact.android.v2.idx.repository.accountdetails

import com.melnofen.transact.android.v2.idx.repository.accounts.AccountsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountDetailAPI {
    /**
     * Both slugs fill the path; the body decodes as AccountsResponse.
     */
    @GET("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/accounts")
    suspend fun getAccountDetails(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<AccountsResponse>


    /**
     * Takes no site slug; accountId is sent as a query parameter.
     */
    @GET("/accounts/v3/institutions/{institutionSlug}/users/transactions")
    suspend fun getAccountTransactions(
        @Path("institutionSlug") institutionSlug: String,
        @Query("accountId") accountId: String
    ): Response<AccountTransactionsResponse>
}
