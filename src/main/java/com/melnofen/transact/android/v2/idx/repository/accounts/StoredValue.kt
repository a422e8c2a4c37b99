/*
 * Carries one stored-value record, with its amounts and date-times kept as strings rather than
 * parsed values.
 */
package com.melnofen.transact.android.v2.idx.repository.accounts

import kotlinx.serialization.Serializable

/**
 * When decoding, the last four keys may be absent and then become null, but the first four keys
 * are required.
 */
@Serializable
data class StoredValue(
    val type: String,
    val currencyCode: String,
    val creditLimitAmount: String,
    val balance: String,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val mealPlanId: String? = null,
    val mealPlanName: String? = null,
)
