/*
 * Shows a terms screen driven by an enrollment view model. On every resume it asks the model to
 * enroll the device by its hardware id, then renders whichever state the model's stream emits: a
 * centered spinner for Default, scrollable terms text with a pinned Accept button, or an error
 * dialog. Accepting opens the state's digitization reference as a VIEW intent limited to the
 * Google Play services package and then navigates up, while failures are logged and toasted. Any
 * other state draws nothing inside the scaffold, and the caller's navigate-up callback is the only
 * exit.
 */
package com.melnofen.transact.android.v2.idx.ui.termsAndConditions

import android.content.Intent
import android.net.Uri
import android.widget.Toast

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.utils.HardwareInfoProvider
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.EnrollDeviceAction
import com.melnofen.transact.android.v2.idx.viewmodels.EnrollDeviceState
import com.melnofen.transact.android.v2.idx.viewmodels.EnrollDeviceViewModel
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

import org.koin.androidx.compose.koinViewModel

import timber.log.Timber

@Preview
@Composable
fun TcsAndCsPreview() {
    // Passes a no-op callback, but the screen still resolves its view model through koinViewModel,
    // so the preview renders only where that lookup succeeds.
    TermsAndConditionsScreen(
        onNavigationUp = {},
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsAndConditionsScreen(onNavigationUp: () -> Unit) {
    // koinViewModel scopes the model to the nearest ViewModelStoreOwner, so the enrollment state
    // outlives recomposition and configuration changes.
    val model: EnrollDeviceViewModel = koinViewModel()

    // The delegate means every read of state fetches the latest collected value, which is what
    // lets the Accept handler see the current state rather than the one from the last composition.
    val state by model.stateStream.collectAsStateWithLifecycle()

    val context = LocalContext.current
    //Handles resuming app on TCs and CS screen
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This block runs on each ON_RESUME, including the first and each return from the activity
        // started by Accept, so enrollment is requested again every time; a fresh
        // HardwareInfoProvider is built per resume.
        val deviceId = HardwareInfoProvider(context).deviceId

        model.handleAction(
            EnrollDeviceAction.EnrollDevice(
                deviceId = deviceId
            )
        )
    }
    // The content lambda's parameter is the inner padding for the top bar, and only the terms
    // branch applies it, so the spinner and dialog layouts ignore the bar's height.
    Scaffold(topBar = {
        TopAppBar(
            title = {},
            modifier = Modifier
                .wrapContentHeight()
                .background(TransactEAccountsAndroidTheme.colorScheme.error),
            navigationIcon = {
                IconButton(onClick = onNavigationUp) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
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
    }) {
        // Read once per composition of the content so every branch uses the same palette.
        val colors = TransactEAccountsAndroidTheme.colorScheme

        // value is a smart-cast snapshot used for drawing; the click handler below reads state
        // again instead of using it.
        when (val value = state) {
            is EnrollDeviceState.Default -> {
                // Fills the whole content area and centers the spinner both ways while the model
                // has not yet produced terms or an error.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.backgroundSecondary),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GenericIndeterminantLoadingSpinner()
                }
            }

            is EnrollDeviceState.ShowTermsAndConditions -> {
                // Remembered only while this branch is composed, so leaving it (for example back
                // to Default on resume) and returning starts the text at the top.
                val scrollState = rememberScrollState()

                // The Box stacks its children, so the button column declared second draws over the
                // scrolling text.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .background(colors.backgroundSecondary)
                        .padding(it)
                        .fillMaxSize()
                ) {
                    // The 99 dp bottom padding comes after verticalScroll, so it pads the scrolled
                    // content itself and lets the last lines of text scroll clear of the overlaid
                    // button.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(bottom = 99.dp)
                    ) {

                        Text(
                            text = value.termsAndConditions,
                            modifier = Modifier.padding(
                                horizontal = 32.dp,
                                vertical = 16.dp
                            ),
                            color = colors.textColorPrimary,
                            style = TransactEAccountsAndroidTheme.typography.titleNormal,
                        )
                    }

                    // Aligned to the bottom of the Box and given the same background as the
                    // screen, so text scrolling under it is hidden rather than showing through.
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .background(colors.backgroundSecondary)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 16.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        TCButton(
                            text = stringResource(R.string.Accept),
                            onClick = {
                                try {

                                    // Reads the state as it is when the button is clicked. Any
                                    // failure here (the cast, parsing, or starting the activity)
                                    // goes to the catch below, is logged and shown to the user,
                                    // and the screen stays open.
                                    val digitizationUri =
                                        Uri.parse((state as EnrollDeviceState.ShowTermsAndConditions).digitizationRef)

                                    // ACTION_VIEW lets the target app decide how to handle the
                                    // parsed reference.
                                    val digitizationRefIntent =
                                        Intent(Intent.ACTION_VIEW, digitizationUri)

                                    // Limits resolution to that one package; if it has no matching
                                    // activity, startActivity throws and the catch handles it.
                                    digitizationRefIntent.setPackage("com.google.android.gms")

                                    // Uses the composition's context; the catch also receives any
                                    // exception thrown here when that context cannot start the
                                    // activity.
                                    context.startActivity(digitizationRefIntent)

                                    // Reached only when startActivity returned without throwing,
                                    // so a failed launch keeps the user on the terms.
                                    onNavigationUp()
                                } catch (exception: Exception) {
                                    // Logs the exception with its stack trace before the short
                                    // toast.
                                    Timber.e(exception)
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 16.dp
                                ),
                            containerColor = colors.buttonColor,
                        )
                    }
                }
            }

            is EnrollDeviceState.EnrollDeviceError -> {
                // Tapping outside cannot close the dialog; onDismiss leaves the screen, and
                // onCancel does nothing, so the state stays in error until the next resume
                // re-requests enrollment.
                TCAlertDialog(
                    title = stringResource(R.string.error),
                    content = value.message,
                    positive = stringResource(R.string.okay),
                    dismissOnClickOutside = false,
                    onDismiss = {
                        onNavigationUp()
                    },
                    onCancel = { },
                )
            }

            else -> {}
        }
    }
}
