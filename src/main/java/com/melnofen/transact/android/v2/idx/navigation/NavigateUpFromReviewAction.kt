package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * Action to navigate back from the screen.
 */
internal class NavigateUpFromReviewAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pops only the review entry; the graph and its ViewModel stay.
        navController.navigateUp()
    }
}
