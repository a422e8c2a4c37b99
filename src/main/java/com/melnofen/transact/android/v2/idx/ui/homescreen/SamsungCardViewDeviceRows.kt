/*
 * Builds the wallet section of the home screen, with one row for the phone and one for the watch.
 * ProvisionedSamsungCard takes the first credential of each device type and shows a provisioned
 * row for it, or else an enable row. Each provisioned row gets a content URI from getLaunchUri.
 * Tapping "view in wallet" does not open the app directly: it sends an action to
 * AuthorizedWalletProvidersViewModel. The app is opened only when the view model's state comes
 * back with a matching URL. After that, the row reports the sheet as dismissed.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.mc.network.MobileCredential
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersState
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.ui.DisabledWatchRow
import com.melnofen.transact.android.v2.idx.ui.EnabledPhoneRow
import com.melnofen.transact.android.v2.idx.ui.EnabledWatchRow
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.DateUtils
import com.melnofen.transact.android.v2.idx.utils.getCredentialStatusStyledText
import com.melnofen.transact.android.v2.idx.utils.getDisplayCredentialStatus
import com.melnofen.transact.android.v2.idx.viewmodels.UnprovisionedWatchRowViewModel
import com.melnofen.transact.android.v2.utils.OemDeviceType
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber
import java.net.URLEncoder

/**
 * Opens the wallet app once for each distinct launchUri while this composable stays in
 * composition. If no activity in that package can handle the URI, it logs the error and shows a
 * short toast instead.
 */
@Composable
fun LaunchSamsungWallet(context: Context, launchUri: String) {
    LaunchedEffect(launchUri) {
        try {
            val uri: Uri = Uri.parse(launchUri)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limits the intent to this one package, so no chooser or other app can take it. A
            // missing app surfaces as the ActivityNotFoundException caught below.
            intent.setPackage("com.samsung.android.spay")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Error opening Samsung Wallet")
            Toast.makeText(
                context,
                "Cannot open wallet application.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * Phone version of the provisioned row. It passes the phone brand icon and the current
 * composition's Context into ProvisionedRowHomeScreen.
 */
@Composable
fun ProvisionedPhoneRowHomeScreen(
    credential: MobileCredential,
    launchUri: String
) {
    ProvisionedRowHomeScreen(
        credential = credential,
        deviceTypeIcon = { AccountMobileRowDeviceIcon(brandName = WalletBrandName.SAMSUNG) },
        context = LocalContext.current,
        launchUri = launchUri
    )
}

/**
 * Shows a credential's device type, status and card expiry, plus an optional "view in wallet"
 * button. It also reacts to the shared view model's launch state by starting the wallet activity.
 */
@Composable
fun ProvisionedRowHomeScreen(
    credential: MobileCredential,
    deviceTypeIcon: @Composable () -> Unit,
    context: Context,
    launchUri: String?,
) {
    val viewModel: AuthorizedWalletProvidersViewModel = koinViewModel()
    val authorizedWalletProvidersState by viewModel.stateStream.collectAsState()
    // Keyed on the collected state, so this block runs again each time the view model emits a
    // different state value.
    LaunchedEffect(authorizedWalletProvidersState) {
        when (val state = authorizedWalletProvidersState) {
            is AuthorizedWalletProvidersState.ShowLaunchViewInWallet -> {
                // The phone and watch rows both observe this state. Only the row whose own
                // launchUri equals the requested URL opens the wallet, so a single tap starts one
                // activity, not two.
                if (state.launchUrl != launchUri) return@LaunchedEffect
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.launchUrl))
                    intent.setPackage("com.samsung.android.spay")
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "Error opening Samsung Wallet")
                    Toast.makeText(
                        context,
                        "Cannot open wallet application.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Reached whether startActivity succeeded or the toast was shown. Either way, the
                // view model is told the launch has been handled.
                viewModel.handleAction(AuthorizedWalletProvidersAction.OnBottomSheetDismissed)
            }
            else -> Unit
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        deviceTypeIcon()
        // Weight 1f lets the text column take all the width left after the icon. The optional
        // button is pushed to the row's end.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val credentialTitleTextStyle =
                TransactEAccountsAndroidTheme.typography.labelMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 18.sp
                )
            // Capitalises only the first character of the device type, so "phone" is shown as
            // "Phone".
            Text(
                text = credential.deviceType.replaceFirstChar { it.uppercase() },
                style = credentialTitleTextStyle
            )
            Text(
                text = getDisplayCredentialStatus(credential.mobileCredentialState),
                style = getCredentialStatusStyledText(
                    credential.mobileCredentialState
                ).copy(fontSize = 18.sp)
            )
            Text(
                text = "Exp: ${DateUtils.formatDate(credential.card.cardNumberExpiryDateTime)}",
                style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.subtextColor
                )
            )
        }
        // A null launchUri hides the button. A click only dispatches LaunchViewInWallet with this
        // row's URI, and the launch itself happens in the state effect above.
        if (launchUri != null) {
            ViewInWallet(
                context, {
                    viewModel.handleAction(AuthorizedWalletProvidersAction.LaunchViewInWallet(launchUri))
                })
        }
    }
}

private fun getLaunchUri(publicPartnerId: String): String {
    val cardId = publicPartnerId
    val spCode = "NAME_SP_TRANSACT"
    val returnUri = "spApp://returnScreen"
    return buildString {
        append("content://mifare2go.viewCard?")
        append("cardId=")
        append(cardId)
        append("&spCode=")
        append(spCode)
        append("&return=")
        append(URLEncoder.encode(returnUri, "UTF-8"))
    }
}

/**
 * Lays out the phone row, an 8dp gap, then the watch row. Each device type shows exactly one row,
 * whichever branch is taken.
 */
@Composable
fun ProvisionedSamsungCard(
    credentialResponse: CredentialResponse,
    bitmap: Bitmap?,
    onWatchHelpIconClick: () -> Unit,
    onWalletImageClick: (OemDeviceType) -> Unit
) {
    // Only the first credential whose deviceType is exactly "phone" or "watch" is used, and any
    // later duplicates are ignored. The match is case-sensitive. The elvis fallback runs only when
    // no credential matches, because let returns Unit (not null) once the provisioned row is
    // emitted.
    val credentials = credentialResponse.mobileCredentials
    // EnabledPhoneRow/ProvisionedPhoneRowHomeScreen
    credentials
        .firstOrNull { it.deviceType == "phone" }?.let { phoneCredential ->
            val launchUri = getLaunchUri(phoneCredential.virtualCardSerialNumber)
            ProvisionedPhoneRowHomeScreen(phoneCredential, launchUri)
        }
        ?: EnabledPhoneRow(bitmap) { onWalletImageClick(OemDeviceType.MOBILE) }

    // Fixed 8dp vertical gap between the phone row and the watch row.
    Spacer(Modifier.height(8.dp))

    // EnabledWatchRow/ProvisionedWatchRowHomeScreen
    credentials.firstOrNull { it.deviceType == "watch" }?.let { watchCredential ->
        val launchUri = getLaunchUri(watchCredential.virtualCardSerialNumber)
        ProvisionedWatchRowHomeScreen(watchCredential, launchUri)
    } ?: UnprovisionedWatchRow(
        bitmap = bitmap,
        onWatchHelpIconClick = onWatchHelpIconClick,
        onWalletImageClick = { onWalletImageClick(OemDeviceType.WEARABLE) }
    )
}

@Composable
fun ProvisionedWatchRowHomeScreen(
    credential: MobileCredential,
    launchUri: String?
) {
    ProvisionedRowHomeScreen(
        credential = credential,
        deviceTypeIcon = { AccountMobileRowDeviceIcon(brandName = WalletBrandName.SAMSUNG_WATCH) },
        context = LocalContext.current,
        launchUri = launchUri
    )
}

/**
 * Chooses how to show a watch that has no credential, based on the state of
 * UnprovisionedWatchRowViewModel. The debug log runs on every recomposition.
 */
@Composable
fun UnprovisionedWatchRow(
    bitmap: Bitmap?,
    onWatchHelpIconClick: () -> Unit,
    model: UnprovisionedWatchRowViewModel = koinViewModel(),
    onWalletImageClick: (OemDeviceType) -> Unit,
) {
    Timber.d("UnprovisionedWatchRowViewModel $model")

    // Forwards the host lifecycle's resume and pause events to the view model. The row's state can
    // therefore change while the screen is visible.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        Timber.d("UnprovisionedWatchRowViewModel Lifecycle.Event.ON_RESUME")
        model.handleAction(UnprovisionedWatchRowViewModel.Action.OnResume)

    }

    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        Timber.d("UnprovisionedWatchRowViewModel Lifecycle.Event.ON_PAUSE")
        model.handleAction(UnprovisionedWatchRowViewModel.Action.OnPause)
    }

    // Starts as Default, which draws nothing, until the view model emits. Collection pauses while
    // the lifecycle is below STARTED.
    val state by model.stateStream.collectAsStateWithLifecycle(
        initialValue = UnprovisionedWatchRowViewModel.State.Default
    )

    @Suppress("MoveVariableDeclarationIntoWhen")
    when (state) {
        UnprovisionedWatchRowViewModel.State.ShowEnabledWatchRow -> EnabledWatchRow(bitmap) {
            onWalletImageClick(OemDeviceType.WEARABLE)
        }

        UnprovisionedWatchRowViewModel.State.ShowDisabledWatchRow -> DisabledWatchRow(
            encodedImageBitmap = bitmap,
            onWatchHelpIconClick = onWatchHelpIconClick)

        // Default renders nothing, so no watch row appears until the view model picks an enabled
        // or disabled state.
        UnprovisionedWatchRowViewModel.State.Default -> {}
    }
}

/**
 * Text button tinted with the theme's viewInWalletColor. Context is used only to resolve the label
 * string.
 */
@Composable
fun ViewInWallet(context: Context, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.wrapContentSize(),
        colors = ButtonDefaults.textButtonColors(
            contentColor = TransactEAccountsAndroidTheme.colorScheme.viewInWalletColor
        )
    ) {
        Text(context.getString(R.string.view_wallet))
    }
}
