/*
 * Registers the credential detail screen for CredentialManagementDetailNavRoute and rebuilds that
 * route from the entry's arguments to get the credential id.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.serialization.decodeArguments
import com.melnofen.transact.android.v2.idx.ui.credentialslist.CredentialDetailRoute

internal fun NavGraphBuilder.CredentialDetailDestination(
    navController: NavHostController
) {
    composable<CredentialManagementDetailNavRoute> { entry ->
        val bundle = entry.arguments ?: Bundle()
        // Maps each declared argument name to its NavType so decodeArguments can read the Bundle;
        // a null arguments Bundle was already replaced by an empty one.
        val typeMap = entry.destination.arguments.mapValues { it.value.type }
        val route = CredentialManagementDetailNavRoute.serializer().decodeArguments(bundle, typeMap)
        CredentialDetailRoute(
            credentialId = route.id,
            onBackPressed = CredentialDetailBackAction(navController)
        )
    }
}
