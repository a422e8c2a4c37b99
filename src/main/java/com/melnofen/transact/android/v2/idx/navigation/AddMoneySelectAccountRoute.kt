package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every AccountUI in accounts must itself be serializable, or this route cannot encode. Its route
 * pattern is "add_money/{accounts}", the start destination of the add money graph.
 */
@Serializable
@SerialName(AddMoneySelectAccountRoute.ROUTE)
data class AddMoneySelectAccountRoute(
    val accounts: List<AccountUI>,
) {
    companion object {
        const val ROUTE = "add_money"
    }
}
