/*
 * Carries a meal plan's balance and start and end times as strings, serializable with
 * kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class CountUI(
    val balance: String,
    val startDateTime: String,
    val endDateTime: String,
    val cashEquivalenceAvailable: String? = null,
    val currencyCode: String? = null,
    val mealPlanId: String,
    val mealPlanName: String,
)
