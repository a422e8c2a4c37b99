package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Action to handle back navigation from the screen.
 *
 * @param navController The navigation controller.
 */
internal class FlowBackAction(
    private val flowSource: String?,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Any other source, including null, navigates to Home instead of popping back.
        if (flowSource == "account_detail_screen") {
            // Return to the AccountDetail screen
            navController.popBackStack()
        } else {
            // Navigate to Home
            navController.navigate(HomeNavRoute, PopUpToAddMoneyGraph)
        }
    }
}
