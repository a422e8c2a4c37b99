/*
 * Hosts the email verification step of ID photo submission, giving it a SubmitIdPhotoViewModel
 * from Koin and popping one entry on navigating up.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.ui.submitidphoto.SubmitIdPhotoVerifyEmail
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel
import org.koin.androidx.compose.koinViewModel

internal class SubmitIdPhotoVerifyEmailDestination internal constructor(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry
    ) {
        // The default owner is this entry, so this instance is separate from the one
        // SubmitIdPhotoDestination obtains.
        val viewModel = koinViewModel<SubmitIdPhotoViewModel>()
        SubmitIdPhotoVerifyEmail(onNavigationUp = { navController.popBackStack() }, viewModel )
    }
}
