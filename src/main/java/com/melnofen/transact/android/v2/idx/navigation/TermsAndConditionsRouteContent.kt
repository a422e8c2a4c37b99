/*
 * Destination content for the terms-and-conditions route that decodes the route arguments and
 * picks a screen by wallet provider. Google gets the standard screen, with back wired to popping
 * the stack. Samsung gets its own screen, which also takes the device type and a Home action. Any
 * other provider value renders nothing.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.melnofen.transact.android.v2.idx.ui.termsAndConditions.TermsAndConditionsSamsungScreen
import com.melnofen.transact.android.v2.idx.ui.termsAndConditions.TermsAndConditionsScreen
import com.melnofen.transact.android.v2.utils.WalletProviders

internal class TermsAndConditionsRouteContent(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Decodes the type-safe route from the entry's arguments, giving walletProviders and
        // oemDeviceType.
        val routeArgs = backStackEntry.toRoute<TermsAndConditionsNavRoute>()
        if (routeArgs.walletProviders == WalletProviders.Google) {
            TermsAndConditionsScreen(
                PopBackStackAction(navController)
            )
        } else if (routeArgs.walletProviders == WalletProviders.Samsung) {
            // This screen needs both a back action and a direct way to Home, plus the device type
            // taken from the route.
            TermsAndConditionsSamsungScreen(
                oemDeviceType = routeArgs.oemDeviceType,
                onNavigationUp = SamsungPopBackStackAction(navController),
                navigateToHomeScreen = SamsungNavigateHomeAction(navController)
            )
        }
    }

}
