package com.melnofen.transact.android.v2.idx.repository.barcode

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API interface for barcode operations
 */
interface BarcodeAPI {
    /**
     * Get user's barcodes
     */
    @GET("/accounts/v3/institutions/{institutionSlug}/sites/{siteSlug}/users/barcodes")
    suspend fun getBarcodes(
        @Path("institutionSlug") institutionSlug: String,
        @Path("siteSlug") siteSlug: String
    ): Response<BarcodeResponse>
}
