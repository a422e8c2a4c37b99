package com.melnofen.transact.android.v2.idx

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.navigation.checkRouteForSignIn

/**
 * The sign-in activity's content: the IDX navigation inside a scaffold. A 401 broadcast from any
 * IDX call sends the user to the sign-in screen.
 */
@Composable
internal fun SignInContent(
    activity: IDXSignInActivity,
    navController: NavHostController,
    provider: ApplicationProvider,
) {
    val navBackStackEntry = navController.currentBackStackEntryAsState()
    val currentNavController = rememberUpdatedState(navController)
    // Registered once per activity; the receiver reads the latest back stack entry and controller.
    LaunchedEffect(activity) {
        activity.registerInterceptorReceiver {
            checkRouteForSignIn(navBackStackEntry, currentNavController)
        }
    }
    Scaffold { innerPadding ->
        SignInPaddedContent(
            innerPadding = innerPadding,
            activity = activity,
            controller = navController,
            provider = provider,
        )
    }
}
