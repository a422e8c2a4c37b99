/*
 * Registers the credentials list screen for CredentialManagementNavRoute.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnofen.transact.android.v2.idx.ui.credentialslist.CredentialsListRoute

internal fun NavGraphBuilder.CredentialsListDestination(
    navController: NavHostController
) {
    composable<CredentialManagementNavRoute> {
        // The back arrow pops the back stack, and a row click pushes
        // CredentialManagementDetailNavRoute built from the id string the click passes.
        CredentialsListRoute(
            onBackArrowClicked = CredentialsBackAction(navController),
            onRowClick = CredentialDetailNavigateAction(navController)
        )
    }
}
