package com.melnofen.transact.android.v2.idx.repository.cardholderMapping

import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API interface to provide end point to the retrofit call
 */
interface CardholderMappingAPI {

    /**
     * Retrofit API to validate cardholder
     */
    @PUT("accounts/v3/institutions/{institutionSlug}/user")
    suspend fun validateCardholderMapping(@Path("institutionSlug") institutionSlug: String): Response<Unit>
}
