/*
 * Carries a stored-value balance and credit limit as text; with kotlinx.serialization, the four
 * defaulted fields may be missing from serialized input and then decode as null.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class StoredValueUI(
    val type: String,
    val currencyCode: String,
    val creditLimitAmount: String,
    val balance: String,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val mealPlanId: String? = null,
    val mealPlanName: String? = null
)
