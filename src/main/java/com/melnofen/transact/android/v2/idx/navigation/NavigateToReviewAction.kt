/*
 * Moves from enter amount to review. The String argument is ignored because the review screen
 * reads its data from the shared ViewModel.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Action to navigate to the AddMoneyReviewTransactionScreen.
 */
internal class NavigateToReviewAction(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: String) {
        navController.navigate(AddMoneyReviewRoute)
    }
}
