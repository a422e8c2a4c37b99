/*
 * Serializable integer balance record for one meal plan, with start and end times stored as
 * strings.
 */
package com.melnofen.transact.android.v2.idx.repository.accounts

import kotlinx.serialization.Serializable

/**
 * When decoding, only cashEquivalenceAvailable and currencyCode may be absent, because they
 * default to null.
 */
@Serializable
data class Count(
    val balance: Int,
    val startDateTime: String,
    val endDateTime: String,
    val cashEquivalenceAvailable: String? = null,
    val currencyCode: String? = null,
    val mealPlanId: String,
    val mealPlanName: String
)
