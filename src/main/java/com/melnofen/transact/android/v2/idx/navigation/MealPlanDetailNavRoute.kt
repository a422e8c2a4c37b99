package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import kotlinx.serialization.Serializable

/**
 * Navigation route for the meal plan detail screen
 */
@Serializable
data class MealPlanDetailNavRoute(
    val accountUI: AccountUI
)
