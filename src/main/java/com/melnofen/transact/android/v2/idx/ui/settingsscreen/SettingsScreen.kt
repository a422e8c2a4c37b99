/*
 * Builds the account settings screen in Jetpack Compose and routes its user actions. SettingsRoute
 * gets the SettingsViewModel from Koin and collects its state while the lifecycle is active. It
 * passes that state and the navigation callbacks to SettingsScreen, which picks what to show based
 * on the state type. Sign-out goes through a confirmation dialog and then sends LogoutTap to the
 * view model. When the state becomes ClearTheCredentials, the screen wipes WebView cookies and
 * storage and then asks the caller to show the continue-to-sign-in flow. The ID photo entry first
 * shows a permission gate and only forwards the tap once permissions are granted.
 */
package com.melnofen.transact.android.v2.idx.ui.settingsscreen

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.ui.views.TCLargeToolbar
import com.melnofen.transact.android.v2.idx.viewmodels.SettingsAction
import com.melnofen.transact.android.v2.idx.viewmodels.SettingsState
import com.melnofen.transact.android.v2.idx.viewmodels.SettingsViewModel
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

/**
 * Stateful entry point. It owns the view model, the permission-gate flag and a WebView instance,
 * and wires them into the stateless SettingsScreen.
 */
@Composable
fun SettingsRoute(
    onNavigationUp: () -> Unit,
    onCredentialManagementTap: () -> Unit,
    onLicensesTap: () -> Unit,
    onShowContinueToSignin: () -> Unit,
    onSubmitIdPhotoClick: () -> Unit,
) {
    // Koin resolves the view model against the nearest ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes.
    val viewModel = koinViewModel<SettingsViewModel>()
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED and
    // resumes on return, so state is only read while the screen is visible.
    val state by viewModel.stateStream.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Created once per composition through remember and released by the DisposableEffect at the
    // end of this function.
    val webView = remember { WebView(context) }
    // Uses plain remember, so the flag is kept across recompositions but starts again as false if
    // this composable leaves and re-enters composition.
    var showPhotoPermissionGate by remember { mutableStateOf(false) }
    // The effect restarts whenever state changes. It sends OnResume only when the new state is
    // Default, so an equal Default value emitted again does not fire it a second time.
    LaunchedEffect(state){
        if(state is SettingsState.Default){
            viewModel.handleAction(SettingsAction.OnResume)
        }
    }
    // The logout callback becomes a view model action. The photo callback only raises the gate
    // flag and does not navigate directly.
    SettingsScreen(
        state = state,
        onNavigationUp = onNavigationUp,
        onCredentialManagementTap = onCredentialManagementTap,
        onLicensesTap = onLicensesTap,
        onLogoutTap = { viewModel.handleAction(SettingsAction.LogoutTap) },
        onShowContinueToSignin = onShowContinueToSignin,
        onSubmitIdPhotoClick = { showPhotoPermissionGate = true }
    )

    // On grant, the flag is cleared before the outer callback runs, so the gate closes before
    // navigation begins. On cancel, only the flag is cleared and nothing is forwarded.
    if(showPhotoPermissionGate){
        PhotoPermissionGateScreen(
            onPermissionsGranted = {
                showPhotoPermissionGate = false
                onSubmitIdPhotoClick()
            },
            onCancel = {
                showPhotoPermissionGate = false
            }
        )
    }

    // Keyed on Unit, so it is set up once. onDispose runs when SettingsRoute leaves composition
    // and frees the remembered WebView.
    DisposableEffect(Unit) {
        onDispose {
            webView.destroy()
        }
    }
}

/**
 * Stateless. It renders a different branch for each SettingsState case and reports user intent
 * only through the given callbacks.
 */
@Composable
fun SettingsScreen(
    state: SettingsState,
    onNavigationUp: () -> Unit,
    onCredentialManagementTap: () -> Unit,
    onLicensesTap: () -> Unit,
    onLogoutTap: () -> Unit,
    onShowContinueToSignin: () -> Unit,
    onSubmitIdPhotoClick: () -> Unit
) {
    when (state) {
        is SettingsState.SettingsUIState ->
            SettingsUI(
                onNavigationUp = onNavigationUp,
                onCredentialManagementTap = onCredentialManagementTap,
                onLicensesTap = onLicensesTap,
                onLogoutTap = onLogoutTap,
                onlinePhotoSubmissionEnabled = state.onlinePhotoSubmissionEnabled,
                onSubmitIdPhotoClick = onSubmitIdPhotoClick
            )
        is SettingsState.ClearTheCredentials -> LaunchedEffect(state) {
            // Keyed on the state, this block runs once for each ClearTheCredentials value.
            // removeAllCookies takes a callback that is invoked when removal finishes, and here
            // that callback only logs. flush writes the cookie store to persistent storage.
            with(CookieManager.getInstance()) {
                removeAllCookies {
                    Timber.d("Removed all cookies")
                }
                flush()
            }
            // Clears the WebView web storage data, such as localStorage, held by the app's
            // WebViews.
            WebStorage.getInstance().deleteAllData()
            // Called after the cookie calls and the storage wipe so the caller can move on to the
            // sign-in prompt.
            onShowContinueToSignin()
        }
        is SettingsState.Default ->{}
    }
}

/**
 * Lays out the security, support, optional account and sign-out sections in a scrollable column
 * under a large toolbar. It keeps the logout dialog's visibility in local state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsUI(
    onNavigationUp: () -> Unit,
    onCredentialManagementTap: () -> Unit,
    onLicensesTap: () -> Unit,
    onLogoutTap: () -> Unit,
    onlinePhotoSubmissionEnabled: Boolean,
    onSubmitIdPhotoClick: () -> Unit
) {
    // onLogoutTap is only reached through the dialog's confirm button. Dismissing the dialog just
    // hides it.
    var showLogoutDialog by remember { mutableStateOf(false) }

    if (showLogoutDialog) {
        TCAlertDialog(
            dialogTitle = LocalContext.current.getString(R.string.sign_out),
            dialogMessage = LocalContext.current.getString(R.string.logout_confirm_text),
            confirmText = LocalContext.current.getString(R.string.sign_out),
            onDismissTap = { showLogoutDialog = false },
            onConfirmTap = {
                showLogoutDialog = false
                onLogoutTap()
            }
        )
    }

    // The toolbar's scroll behavior is built from a remembered TopAppBarState, so its collapse
    // state survives recomposition.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The Scaffold's innerPadding is applied to the Column, which keeps the content clear of the
    // toolbar.
    Scaffold(
        topBar = {
            TCLargeToolbar(
                topAppBarScrollBehavior = scrollBehavior,
                title = LocalContext.current.getString(R.string.manage_account),
                onBackClick = onNavigationUp
            )
        }

        ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            content = {
                Text(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    text = LocalContext.current.getString(R.string.security).uppercase(),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleNormal
                )
                Card(
                    onClick = onCredentialManagementTap,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(56.dp)
                        .fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground
                    ),
                    content = {
                        TCAbstractCardProvider(
                            rightSection = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                                    contentDescription = LocalContext.current.getString(
                                        R.string.idx_arrow_content_description
                                    )
                                )
                            },
                            leftSection = {
                                Text(
                                    text = LocalContext.current.getString(R.string.credential_management),
                                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                    style = TransactEAccountsAndroidTheme.typography.labelNormal
                                )
                            }
                        )
                    }

                )
                SupportSection(onLicensesTap = onLicensesTap)
                Spacer(modifier = Modifier.height(16.dp))
                if (onlinePhotoSubmissionEnabled) {
                    // The account section, with its ID photo entry, is added only when the state
                    // reports that online photo submission is enabled.
                    AccountSection(onSubmitIdPhotoClick)
                } else if (!onlinePhotoSubmissionEnabled) {
                    // In the other case nothing is drawn for the section, and a debug line is
                    // logged in its place.
                    Timber.d("Not displaying Account section as Online photo submission is disabled")
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Tapping this button only opens the confirmation dialog. Logout starts from
                    // the dialog's confirm handler.
                    TCButton(
                        text = LocalContext.current.getString(R.string.sign_out),
                        onClick = { showLogoutDialog = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(49.dp),
                        containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        )
    }
}

/**
 * Draws the support header, the licenses row and a privacy policy card that opens the policy URL
 * outside the app.
 */
@Composable
fun SupportSection(
    onLicensesTap: () -> Unit
) {
    val context = LocalContext.current
    Text(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        text = context.getString(R.string.settings_support_title).uppercase(),
        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        style = TransactEAccountsAndroidTheme.typography.titleNormal
    )
    LicensesRow(onLicensesTap)
    Spacer(modifier = Modifier.height(8.dp))
    Card(
        onClick = {
            try {
                // The URL comes from a string resource. ACTION_VIEW hands it to whatever activity
                // is registered for that URI.
                val uri = Uri.parse(context.getString(R.string.idx_settings_privacy_url))
                val launchBrowser =
                    Intent(Intent.ACTION_VIEW, uri)
                // The options bundle is null, so the activity starts with default options.
                context.startActivity(launchBrowser, null)
            } catch (e: Exception) {
                // Any failure, for example ActivityNotFoundException when no app can handle the
                // URI, is logged. The user then sees a short toast instead of a crash.
                Timber.e(e)
                Toast.makeText(
                    context,
                    context.getString(R.string.idx_privacy_policy_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground
        )
    ) {
        // SpaceBetween pushes the label to the start and the external-link icon to the end of the
        // card.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = LocalContext.current.getString(R.string.settings_support_privacy_policy),
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.labelNormal
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                contentDescription = context.getString(R.string.idx_privacy_policy_content_description),
                tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            )
        }
    }
}

/**
 * Draws the account header and a single card whose tap is passed to onSubmitIdPhotoClick. In this
 * file, that callback leads to the permission gate.
 */
@Composable
fun AccountSection(
    onSubmitIdPhotoClick: () -> Unit
) {
    val context = LocalContext.current
    Text(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        text = context.getString(R.string.settings_account_title),
        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        style = TransactEAccountsAndroidTheme.typography.titleNormal
    )

    Card(
        onClick = onSubmitIdPhotoClick,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground
        ),
        content = {
            TCAbstractCardProvider(
                rightSection = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                        contentDescription = LocalContext.current.getString(
                            R.string.idx_arrow_content_description
                        )
                    )
                },
                leftSection = {
                    Text(
                        text = LocalContext.current.getString(R.string.settings_account_submit_id_photo),
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        style = TransactEAccountsAndroidTheme.typography.labelNormal
                    )
                }
            )
        }
    )
}

/**
 * Previews SettingsUI in light mode at a 1.6 font scale with the account section enabled and no-op
 * callbacks, to check layout with enlarged text.
 */
@Preview(showBackground = true, fontScale = 1.6f, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PreviewSettingsScreen() {
    TransactEAccountsAndroidTheme {
        SettingsUI({}, {}, {}, {}, true, {})
    }
}

/**
 * A clickable card with the licenses label on the left and a forward arrow on the right. It uses
 * the same layout as the other navigation cards on this screen.
 */
@Composable
fun LicensesRow(onLicensesTap: () -> Unit) {
    Card(
        onClick = onLicensesTap,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground
        ),
        content = {
            TCAbstractCardProvider(
                rightSection = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                        contentDescription = LocalContext.current.getString(
                            R.string.idx_arrow_content_description
                        )
                    )
                },
                leftSection = {
                    Text(
                        text = LocalContext.current.getString(R.string.settings_support_licenses),
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        style = TransactEAccountsAndroidTheme.typography.labelNormal
                    )
                }
            )
        }
    )
}
