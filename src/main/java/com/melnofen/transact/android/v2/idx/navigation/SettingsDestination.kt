package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnofen.transact.android.v2.idx.ui.settingsscreen.SettingsRoute

internal fun NavGraphBuilder.SettingsDestination(
    navController: NavHostController
) {
    composable<SettingsNavRoute> {
        // Sign-out, account deletion and logout everywhere all pop back to the graph's start
        // destination, keeping it (inclusive = false) and dropping every screen above it.
        SettingsRoute(
            navigateToLicenses = {
                navController.navigate(LicensesNavRoute) {
                    // launchSingleTop keeps repeated taps from stacking a second licenses screen
                    // on top of the first.
                    launchSingleTop = true
                }
            },
            onLinkToWebsite = { url ->
                navController.navigate(WebViewNavRoute(url)) {
                    launchSingleTop = true
                }
            },
            onSignOut = {
                navController.popBackStack(navController.graph.findStartDestination().id, inclusive = false)
            },
            onDeleteAccount = {
                navController.popBackStack(navController.graph.findStartDestination().id, inclusive = false)
            },
            onLogoutEverywhere = {
                navController.popBackStack(navController.graph.findStartDestination().id, inclusive = false)
            }
        )
    }
}
