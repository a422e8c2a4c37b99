/*
 * Handles an account pick by navigating to the enter-amount route, passing the chosen AccountUI
 * inside the route object so that screen receives it.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

internal class AddMoneyAccountSelected(private val navController: NavHostController) : (AccountUI) -> Unit {

    override fun invoke(account: AccountUI) {
        navController.navigate(
            AddMoneyEnterAmountRoute(
                account
            )
        )
    }
}
