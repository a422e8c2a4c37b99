/*
 * Registers the licenses screen for LicensesNavRoute; navigating up pops the back stack, returning
 * to the entry below it.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnofen.transact.android.v2.idx.ui.settingsscreen.LicensesScreen

internal fun NavGraphBuilder.LicensesDestination(
    navController: NavHostController
) {
    composable<LicensesNavRoute> {
        LicensesScreen(
            onNavigationUp = {
                navController.popBackStack()
            },
        )
    }
}
