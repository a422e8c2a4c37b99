/*
 * Renders the credential more-information screen from a back-stack entry. It decodes the typed
 * CredentialMoreInformationNavRoute from the entry's arguments and gets a MoreInformationViewModel
 * from Koin. It then passes the route's credential plus a BarcodeNavAction built from the same
 * route, so the barcode screen receives the route's barcode info.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import com.melnofen.transact.android.v2.idx.ui.moreInformation.CredentialMoreInformationRoute
import com.melnofen.transact.android.v2.idx.viewmodels.MoreInformationViewModel
import org.koin.androidx.compose.koinViewModel

class CredentialMoreInformationDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing arguments bundle is replaced by an empty one, so decoding always gets a
        // bundle.
        val arguments = backStackEntry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType, so the serializer can read typed values
        // from the bundle.
        val keyedTypes = backStackEntry.destination.arguments.mapValues { it.value.type }
        val route = CredentialMoreInformationNavRoute.serializer().decodeArguments(arguments, keyedTypes)

        val viewModel = koinViewModel<MoreInformationViewModel>()

        CredentialMoreInformationRoute(
            credentialUi = route.credentialsUI,
            navController = navController,
            moreInformationViewModel = viewModel,
            onShowBarcodeClick = BarcodeNavAction(
                navController = navController,
                route = route
            )
        )
    }

}
