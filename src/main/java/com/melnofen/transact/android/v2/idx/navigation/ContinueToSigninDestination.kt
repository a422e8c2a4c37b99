/*
 * Registers the continue-to-sign-in screen under ContinueToSignInNavRoute.ROUTE. The institution
 * details it passes are captured when the graph is built, not read from route arguments.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melnofen.transact.android.v2.idx.ui.onboarding.ContinueToSignInRoute

internal fun NavGraphBuilder.ContinueToSigninDestination(
    institutionName: String,
    institutionSlug: String,
    siteSlug: String?,
    navigateToInstitutionsList: () -> Unit,
    navController: NavHostController
) {
    composable(route = ContinueToSignInNavRoute.ROUTE) {
        // A successful sign-in runs HomeNavigateAction, which navigates to HomeNavRoute; the
        // institution-list callback is passed through unchanged.
        ContinueToSignInRoute(
            institutionName = institutionName,
            institutionSlug = institutionSlug,
            siteSlug = siteSlug!!,
            onNavigateToInstitutionList = navigateToInstitutionsList,
            onAuthSuccessful = HomeNavigateAction(navController),
        )
    }
}
