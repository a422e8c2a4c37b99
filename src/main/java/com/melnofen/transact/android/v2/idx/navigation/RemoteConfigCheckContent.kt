/*
 * Destination content that shows the Firebase remote-config check, passing on the navigation
 * controller and app build version name it was created with.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melnofen.transact.android.v2.idx.ui.homescreen.FirebaseRemoteConfigCheck

internal class RemoteConfigCheckContent(
    private val navController: NavHostController,
    private val appBuildVersionName: String
) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The controller is passed so the check screen can navigate by itself.
        FirebaseRemoteConfigCheck(navController = navController, appBuildVersionName)
    }
}
