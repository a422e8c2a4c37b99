package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

// Back action of the credential detail screen.
internal class CredentialDetailBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Pops only the detail entry, revealing the screen that opened it.
        navController.popBackStack()
    }
}
