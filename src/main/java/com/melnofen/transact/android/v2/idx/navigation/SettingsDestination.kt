/*
 * Registers the settings screen for SettingsNavRoute and wires its callbacks to one
 * NavHostController. Up pops the stack and the licenses tap navigates directly, while the other
 * taps go to navigation objects built from that controller.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnofen.transact.android.v2.idx.ui.settingsscreen.SettingsRoute

internal fun NavGraphBuilder.SettingsDestination(
    navController: NavHostController
) {
    composable<SettingsNavRoute> {
        // Back pops this screen; signing out clears the credentials and hands off to the
        // continue-to-sign-in screen.
        SettingsRoute(
            onNavigationUp = {
                navController.popBackStack()
            },
            onCredentialManagementTap = CredentialManagementNav(navController),
            onLicensesTap = {
                navController.navigate(LicensesNavRoute) {
                    // Repeated taps while the licenses screen is already on top do not push a
                    // second copy.
                    launchSingleTop = true
                }
            },
            onShowContinueToSignin = ContinueToSignInNav(navController),
            onSubmitIdPhotoClick = SubmitPhotoNav(navController)
        )
    }
}
