/*
 * Bundles low-balance accounts and saved payment methods into one value that is not Parcelable.
 */
package com.melnofen.transact.android.v2.model.domain

data class LowBalanceResponse(
    val accounts: List<LowBalanceAccount>,
    val paymentMethods: List<SavedPaymentMethod>
)
