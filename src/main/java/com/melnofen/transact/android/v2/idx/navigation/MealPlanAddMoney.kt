package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

class MealPlanAddMoney(
    private val navController: NavHostController,
) : (AccountUI) -> Unit {
    /**
     * No flowSource is passed, so that field keeps its default in AddMoneyEnterAmountRoute.
     */
    override fun invoke(accountUI: AccountUI) {
        navController.navigate(
            route = AddMoneyEnterAmountRoute(
                account = accountUI,
            )
        )
    }
}
