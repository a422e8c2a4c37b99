/*
 * Sets the options for navigating to sign-in: pop up to and including the start destination,
 * saving its state.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class ContinueToSignInNavOptions(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.startDestinationId, PopUpToSaveStateOptions)
        options.launchSingleTop = true
        // Restores any saved state, and launchSingleTop keeps a second copy off the top.
        options.restoreState = true
    }
}
