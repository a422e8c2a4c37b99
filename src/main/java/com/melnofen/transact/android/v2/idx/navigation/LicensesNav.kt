package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * This class handles the licenses nav route
 * @param navController is the navigation controller that hosts the routes.
 */
class LicensesNav(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * The route takes no arguments. Repeated calls each push another entry.
     */
    override fun invoke() {
        navController.navigate(
            route = LicensesNavRoute
        )
    }
}
