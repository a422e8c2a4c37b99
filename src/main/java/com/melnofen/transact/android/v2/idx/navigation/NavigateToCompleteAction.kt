package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Action to navigate to the complete transaction screen for the given session.
 */
internal class NavigateToCompleteAction(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(sessionId: String) {
        // The session id reaches the complete destination only as a route argument.
        navController.navigate(AddMoneyTransactionCompleteRoute(sessionId = sessionId))
    }
}
