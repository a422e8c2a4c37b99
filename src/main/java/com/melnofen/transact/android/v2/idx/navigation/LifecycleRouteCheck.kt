package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal fun checkRouteForSignIn(
    navBackStackEntry: State<NavBackStackEntry?>,
    currentNavController: State<NavHostController>,
){
    // With no entry or no route, currentRoute is null, which matches neither name, so navigation
    // still happens.
    val currentRoute = navBackStackEntry.value?.destination?.route
    // Only leave when not already on the sites or sign-in screen
    if (currentRoute != "sites" && currentRoute != "continue_to_sign_in") {
        // Navigate to the sign-in screen
        currentNavController.value.navigate("continue_to_sign_in")
    }
}
