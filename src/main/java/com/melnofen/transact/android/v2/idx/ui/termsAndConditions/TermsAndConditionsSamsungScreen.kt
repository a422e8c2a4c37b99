/*
 * Shows a terms-and-conditions step in a wallet provisioning flow as a Compose screen driven by a
 * view model's state stream. The screen sends lifecycle actions to the view model: resume with the
 * device type, and destroy when it leaves composition. It also sends user actions, and the view
 * model answers by emitting one of four states. Each state picks what is drawn: a spinner, the
 * terms text with an Accept button, an error dialog over an empty terms screen, or a one-off
 * effect that fires an intent at a wallet app and then navigates home. Accept carries the
 * digitization reference from the current state back to the view model, and a failed launch is
 * reported back as an action.
 */
package com.melnofen.transact.android.v2.idx.ui.termsAndConditions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.TermsAndConditionsSamsungScreenViewModel
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

@Composable
fun TermsAndConditionsSamsungScreen(
    oemDeviceType: OemDeviceType,
    viewModel: TermsAndConditionsSamsungScreenViewModel = koinViewModel(),
    onNavigationUp: () -> Unit,
    navigateToHomeScreen: () -> Unit
) {
    // This runs on every ON_RESUME, not just the first, so the view model is told again each time
    // the user comes back to this screen, for example after switching to another app.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.handleAction(TermsAndConditionsSamsungScreenViewModel.Action.OnResume(oemDeviceType))
    }

    // Keyed on Unit, so the effect is set up once; its onDispose runs when the screen leaves
    // composition, and OnDestroy is sent exactly then.
    DisposableEffect(Unit) {
        onDispose {
            Timber.d("TermsAndConditionsSamsungScreen: onDispose")
            viewModel.handleAction(TermsAndConditionsSamsungScreenViewModel.Action.OnDestroy)
        }
    }

    // Until the stream emits, the Default initial value shows the spinner; collection runs only
    // while the lifecycle is at least STARTED.
    val state by viewModel.stateStream.collectAsStateWithLifecycle(TermsAndConditionsSamsungScreenViewModel.State.Default)

    // Binding the state to s lets each branch read the fields of its smart-cast subtype.
    when (val s = state) {
        is TermsAndConditionsSamsungScreenViewModel.State.Default -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GenericIndeterminantLoadingSpinner()
            }
        }
        is TermsAndConditionsSamsungScreenViewModel.State.ShowTermsAndConditions -> {
            // The accept lambda captures digitizationReference from this state, so the reference
            // sent is the one that arrived with the text being shown.
            TermsAndConditionsContent(
                termsAndConditionsText = s.termsAndConditionsText,
                onAcceptClick = {
                    viewModel.handleAction(TermsAndConditionsSamsungScreenViewModel.Action.OnAcceptClick(s.digitizationReference))
                },
                onNavigationUp = onNavigationUp,
                navigateToHomeScreen = navigateToHomeScreen
            )
        }
        is TermsAndConditionsSamsungScreenViewModel.State.ShowError -> {
            // An empty terms screen stays behind the error dialog.
            TermsAndConditionsContent(
                termsAndConditionsText = "",
                onAcceptClick = {},
                onNavigationUp = onNavigationUp,
                navigateToHomeScreen = navigateToHomeScreen
            )
            // Both dismiss and confirm navigate up, and outside taps are turned off, so every way
            // out of the error leaves the screen.
            ErrorDialog(
                message = s.message,
                onDismiss = onNavigationUp,
                onConfirm = onNavigationUp
            )
        }
        is TermsAndConditionsSamsungScreenViewModel.State.ShowLaunchAddToWallet -> {
            // LocalContext.current is read here during composition because composition locals
            // cannot be read inside the LaunchedEffect coroutine.
            LaunchAddToWallet(context = LocalContext.current, intentUri = s.digitizationReference, viewModel, navigateToHomeScreen)
        }
    }
}

@Composable
private fun ErrorDialog(
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Title and button text come from string resources, while the message is shown exactly as the
    // state supplied it.
    TCAlertDialog(
        title = stringResource(R.string.error),
        message = message,
        confirmText = stringResource(R.string.okay),
        onDismissRequest = onDismiss,
        dismissOnClickOutside = false,
        onConfirm = onConfirm
    )
}

// Opens the Samsung wallet app with the given intent URI, then returns to the home screen.
@Composable
private fun LaunchAddToWallet(
    context: Context,
    intentUri: String,
    viewModel: TermsAndConditionsSamsungScreenViewModel,
    navigateToHomeScreen: () -> Unit,
) {
    // Keyed on intentUri, so a recomposition with the same URI does not relaunch the wallet, while
    // a new URI cancels and restarts the effect.
    LaunchedEffect(intentUri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
            // Restricting the intent to one package sends the VIEW intent only to that app; if it
            // is not installed, startActivity throws ActivityNotFoundException instead of showing
            // a chooser.
            intent.setPackage("com.samsung.android.spay")
            ContextCompat.startActivity(context, intent, null)
            // Navigation home runs only after startActivity returns without throwing.
            navigateToHomeScreen()
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Error launching wallet app for provisioning")
            // Only ActivityNotFoundException is caught; the failure goes to the view model with a
            // fixed message instead of navigating, leaving the next state up to the view model.
            viewModel.handleAction(TermsAndConditionsSamsungScreenViewModel.Action.OnWalletLaunchFailure("Error launching wallet app for provisioning"))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TermsAndConditionsContent(
    termsAndConditionsText: String,
    onAcceptClick: () -> Unit,
    onNavigationUp: () -> Unit,
    navigateToHomeScreen: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier
                    .wrapContentHeight()
                    .background(color = TransactEAccountsAndroidTheme.colorScheme.error),
                navigationIcon = {
                    IconButton(onClick = onNavigationUp) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back button",
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    actionIconContentColor = Color.Unspecified,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                )
            )
        }
    ) { padding ->
        val scrollState = rememberScrollState()
        // Box stacks its children, so the button column declared second draws over the bottom of
        // the scrolling text.
        Box(modifier = Modifier
            .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
            .padding(padding)
            .fillMaxSize())
        {
            // The 99.dp bottom padding comes after verticalScroll, so it pads the scrolled content
            // itself, leaving room for the last lines of text to scroll up past the overlaid
            // button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 99.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = termsAndConditionsText,
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleNormal,
                )
            }
            // Its own background hides any text that scrolls underneath, and align pins it to the
            // bottom of the Box.
            Column(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In the error state this button is wired to an empty lambda, so tapping it does
                // nothing.
                TCButton(
                    text = stringResource(R.string.Accept),
                    onClick = onAcceptClick,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
                )
            }
        }
    }
}
