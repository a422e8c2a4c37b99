/*
 * Retrofit suspend GET calls for a site's payments: one opens a session for an amount and account,
 * and the other reads a deposit transaction by session ID. Both return Response, so non-2xx
 * statuses come back as values instead of being thrown.
 */
package com.melnofen.transact.android.v2.idx.repository.payments

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsAPI {

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/payments/transactions/{sessionId}")
    suspend fun getPaymentsDepositTransaction(
        @Path(value = "institutionSlug") institutionSlug: String,
        @Path(value = "siteSlug") siteSlug: String,
        @Path(value = "sessionId") sessionId: String
    ): Response<PaymentsDepositTransactionResponse>

    @GET("accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/payments/sessions")
    suspend fun getSessionId(
        @Path(value = "institutionSlug") institutionSlug: String,
        @Path(value = "siteSlug") siteSlug: String,
        @Query("amount") amount: String,
        @Query("accountId") accountId: String,
    ): Response<SessionIdResponse>

}
