package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

// Navigates to the home screen once sign-in has finished.
internal class HomeNavigateAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pushes home on top of the current stack; nothing is popped first.
        navController.navigate(HomeNavRoute)
    }
}
