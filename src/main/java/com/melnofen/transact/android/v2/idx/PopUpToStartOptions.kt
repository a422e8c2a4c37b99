/*
 * Builds NavOptions that pop the whole back stack, including the start destination.
 */
package com.melnofen.transact.android.v2.idx

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal fun popUpToStartOptions(navController: NavHostController): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.startDestinationId) {
        inclusive = true
    }
}
