package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

// Back action of the credentials list screen.
internal class CredentialsBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pops one entry; popBackStack returns false when nothing can be popped.
        navController.popBackStack()
    }
}
