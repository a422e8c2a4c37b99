/*
 * Decides at start-up whether the home screen may be shown, based on a remote-config check run by
 * a view model against the running build's version name. Each time the screen resumes, it sends an
 * OnResume action with the current Activity and that version name. It then renders whatever state
 * the view model's stream holds: a blank screen, the home screen wired to the navigation routes,
 * or a blocking update prompt. The update prompt's button opens the app's store listing in the
 * Play Store app.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.navigation.AccountDetailNavRoute
import com.melnofen.transact.android.v2.idx.navigation.AddMoneyEnterAmountRoute
import com.melnofen.transact.android.v2.idx.navigation.AddMoneySelectAccountRoute
import com.melnofen.transact.android.v2.idx.navigation.CredentialMoreInformationNavRoute
import com.melnofen.transact.android.v2.idx.navigation.MealPlanDetailNavRoute
import com.melnofen.transact.android.v2.idx.navigation.SettingsNavRoute
import com.melnofen.transact.android.v2.idx.navigation.TermsAndConditionsNavRoute
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.viewmodels.FirebaseRemoteConfigCheckAction
import com.melnofen.transact.android.v2.idx.viewmodels.FirebaseRemoteConfigCheckState
import com.melnofen.transact.android.v2.idx.viewmodels.FirebaseRemoteConfigCheckViewModel
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

/**
 * Takes the version name from the caller rather than reading it itself, and gets the view model
 * from Koin unless a test or preview passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FirebaseRemoteConfigCheck(
    navController: NavController,
    appBuildVersionName: String,
    model: FirebaseRemoteConfigCheckViewModel = koinViewModel()
) {

    // This is a safe cast, so a Context that is not an Activity gives null. In that case no
    // OnResume action is ever sent, and the screen keeps whatever state the view model already
    // holds.
    val activity = LocalContext.current as? Activity
    // This runs on every resume, not only the first. Coming back from the Play Store therefore
    // re-runs the check, and the update screen can give way to the home screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        activity?.let { model.handleAction(FirebaseRemoteConfigCheckAction.OnResume(it, appBuildVersionName)) }
    }

    // Reading the collected state here makes the screen recompose whenever the view model emits a
    // new state.
    val state = model.stateStream.collectAsState().value

    // There is no else branch, so any state other than these three renders nothing, just like
    // Default.
    when {
        state == FirebaseRemoteConfigCheckState.Default -> {
            // Empty view for show blank screen
        }

        state == FirebaseRemoteConfigCheckState.ShowHomeScreen -> {
            // Navigate to Home Screen if FirebaseRemoteConfig passed
            HomeScreenRoute(
                onStoredValueAccountSelected = { accountToShow, showCashOut ->
                    navController.navigate(AccountDetailNavRoute(accountToShow, showCashOut))
                },
                onMealPlanAccountSelected = { meal -> navController.navigate(MealPlanDetailNavRoute(accountUI = meal)) },
                onSettingsClicked = { navController.navigate(SettingsNavRoute) },
                onAcceptEnhancedMessaging = { walletProvider, deviceType ->
                    navController.navigate(TermsAndConditionsNavRoute(walletProviders = walletProvider, oemDeviceType = deviceType))
                },
                onMoreInformationClick = { credentials, barcodeInfo ->
                    navController.navigate(CredentialMoreInformationNavRoute(credentialsUI = credentials, barcodeInfo = barcodeInfo))
                },
                onTopUpClicked = { accounts ->
                    if (accounts.size == 1) {
                        // A list with exactly one account skips the picker and goes straight to
                        // amount entry. A list of zero or several accounts goes to the selection
                        // route.
                        navController.navigate(AddMoneyEnterAmountRoute(account = accounts.first()))
                    } else {
                        navController.navigate(AddMoneySelectAccountRoute(accounts = accounts))
                    }
                }
            )
        }

        state == FirebaseRemoteConfigCheckState.ShowUpdateApp -> {
            // Show update app ui
            val context = LocalContext.current
            // The toast text is read once during composition, so the click handler below uses the
            // already-loaded string.
            val appUpdateText = context.getString(R.string.firebase_playstore_error)
            val updateAppHandler = {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The store URL is fixed to the app's own package id, so the link does not
                    // depend on this build's package name.
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.melnofen.transact.android.v2")
                    // Restricting the intent to the Play Store package means no browser fallback
                    // is offered. If that app is missing or disabled, startActivity throws the
                    // exception caught below.
                    intent.setPackage("com.android.vending")
                    context.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    // The failure is logged and the user sees a short toast. The screen stays on
                    // the update prompt.
                    Timber.e(anfe)
                    Toast.makeText(context, appUpdateText, Toast.LENGTH_SHORT).show()
                }
            }
            // The handler is passed as a plain lambda, so the layout below holds no logic of its
            // own and can be previewed with an empty handler.
            ShowUpdateAppUI(updateAppHandler)
        }

    }
}

/**
 * Stateless layout: an icon, a title, an explanatory message and one full-width button, centred
 * vertically on the theme's surface colour.
 */
@Composable
fun ShowUpdateAppUI(
    updateAppHandler: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(TransactEAccountsAndroidTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {

            // The icon has a null content description, so screen readers skip it as decoration.
            // The text below carries the meaning.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = LocalContext.current.getString(R.string.firebase_remote_update_app),
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = LocalContext.current.getString(R.string.firebase_remote_error_message),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                textAlign = TextAlign.Center,
                style = TransactEAccountsAndroidTheme.typography.labelNormal
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The button reuses the title's string resource, so the heading and the action always
            // read the same.
            TCButton(
                text = LocalContext.current.getString(R.string.firebase_remote_update_app),
                onClick = updateAppHandler,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(49.dp),
                containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
            )

            // This trailing gap sits after the button inside the vertically centred column, so it
            // nudges the whole group slightly upward.
            Spacer(modifier = Modifier.height(8.dp))

        }
    }

}
