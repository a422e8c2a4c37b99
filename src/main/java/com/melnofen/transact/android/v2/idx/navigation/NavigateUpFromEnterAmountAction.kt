package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Action to navigate up from the screen.
 * 
 * @param navController The navigation controller.
 */
internal class NavigateUpFromEnterAmountAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pops one destination without consulting flowSource, unlike FlowBackAction.
        navController.navigateUp()
    }
}
