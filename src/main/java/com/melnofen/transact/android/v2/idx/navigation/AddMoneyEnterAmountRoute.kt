/*
 * Serializable destination for entering an add-money amount; flowSource is "home_screen" unless
 * the caller passes another value, including null.
 */
package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import kotlinx.serialization.Serializable

@Serializable
data class AddMoneyEnterAmountRoute(
    val account: AccountUI,
    val flowSource: String? = "home_screen"
)
