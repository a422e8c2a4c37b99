/*
 * Hosts the ID photo submission screen with a SubmitIdPhotoViewModel from Koin; navigating up pops
 * one entry.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.ui.submitidphoto.SubmitIdPhotoScreen
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel
import org.koin.androidx.compose.koinViewModel

internal class SubmitIdPhotoDestination internal constructor(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry
    ) {
        // With no owner given, the view model is scoped to this destination's back stack entry.
        val viewModel = koinViewModel<SubmitIdPhotoViewModel>()
        SubmitIdPhotoScreen(onNavigationUp = { navController.popBackStack() }, viewModel)
    }
}
