package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

/**
 * This class handles the credential management nav action that
 * calls navigate to the credential management route.
 * @param navController is the navigation controller that hosts the routes.
 */
class CredentialManagementNav(
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * The route takes no arguments. With no launchSingleTop, each call pushes a new entry.
     */
    override fun invoke() {
        navController.navigate(route = CredentialManagementNavRoute)
    }
}
