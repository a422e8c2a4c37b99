package com.melnofen.transact.android.v2.idx.mc.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface for fetching the digital wallet OEM providers that are authorized
 * for mobile credential (MC) provisioning at an institution.
 *
 * ## Endpoint Details
 * - **HTTP Method**: POST
 * - **URL Path**: `/privilege/mc/android/v2/fetch/authorized/walletproviders`
 *
 * @see AuthorizedWalletProvidersRequest
 * @see AuthorizedWalletProvidersResponse
 */
interface AuthorizedWalletProvidersAPI {

    /**
     * Fetches the list of authorized digital wallet providers for the specified institution.
     *
     * @param request Contains the institution ID and device information
     * @param institutionId Institution ID sent in the `Institution-ID` header
     * @return Response containing the list of authorized wallet providers
     */
    @POST("/privilege/mc/android/v2/fetch/authorized/walletproviders")
    suspend fun getAuthorizedWalletProviders(
        @Body request: AuthorizedWalletProvidersRequest,
        @Header("Institution-ID") institutionId: String
    ): Response<AuthorizedWalletProvidersResponse>
}
