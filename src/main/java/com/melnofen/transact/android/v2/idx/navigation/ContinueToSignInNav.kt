package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * This class handles the continue to sign in nav action that
 * calls navigate to the continue to sign in route, popping up to
 * the start destination.
 * @param navController is the navigation controller that hosts the routes.
 */
class ContinueToSignInNav(
   private val navController: NavHostController
): () -> Unit{
    /**
     * Uses a string route rather than a typed one. navigate throws if no destination in the graph
     * matches it.
     */
    override fun invoke() {
        navController.navigate(
            route = "continue_to_sign_in",
            ContinueToSignInNavOptions(navController)
        )
    }
}
