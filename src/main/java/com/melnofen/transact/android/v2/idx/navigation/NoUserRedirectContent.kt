/*
 * Composable content that does something only when there is no user, and only when the controller
 * has a current destination. In that case it fills the screen with a spinner and, from a launched
 * effect, removes that destination and navigates to Home. If a user exists or no destination is
 * set, it emits nothing and leaves the back stack alone.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner

internal class NoUserRedirectContent(
    private val hasUser: Boolean,
    private val navController: NavHostController
) :
    @Composable () -> Unit {


    // Without a user, drops the current destination, shows a spinner and sends the user home.
    @Composable
    override fun invoke() {
        // With a user present the composable emits no UI at all.
        if (!hasUser) {
            // The destination id keys the effect below, so a new destination id restarts the
            // redirect.
            navController.currentDestination?.id?.let {
                Column(
                    modifier = Modifier
                        .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    GenericIndeterminantLoadingSpinner()
                }
                // Runs once after the spinner is composed, and the spinner shows while Home
                // loads.
                LaunchedEffect(it) {
                    // The second argument is inclusive, so the current destination itself is
                    // removed, not only the entries above it.
                    navController.popBackStack(it, true)
                    // Popping up to Home keeps the existing Home entry and clears anything stacked
                    // above it before Home is shown.
                    navController.navigate(HomeNavRoute, PopUpToHomeRetryBuilder())
                }
            }
        }
    }
}
