/*
 * Opens the add-money amount screen for an account and tags the flow source as the account detail
 * screen, whereas MealPlanAddMoney leaves it at its default.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

class StoreValueAddMoney(
    private val navController: NavHostController,
) : (AccountUI) -> Unit {
    override fun invoke(accountUI: AccountUI) {
        navController.navigate(
            route = AddMoneyEnterAmountRoute(
                account = accountUI,
                flowSource = "account_detail_screen"
            ),
        )
    }
}
