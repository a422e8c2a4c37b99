/*
 * Runs the continue-to-sign-in step of onboarding. ContinueToSignInRoute gets a
 * ContinueToSignInViewModel from the current Koin scope and sends it a launch action on every
 * resume. It then draws whatever ThemeState the view model's stateStream holds: the themed sign-in
 * screen, an intermediate screen, an error screen with retry, or nothing.
 * ShowContinueToSignInScreen draws the header and two buttons. Its primary button hands the
 * activity and a biometric flag to the view model, and its secondary button calls
 * onNavigateToInstitutionList directly. Both composables read isLoading on their own to overlay
 * ShowIntermediateScreen.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.rememberCurrentKoinScope

import com.melnofen.transact.android.v2.idx.ui.config.ShowFailedConfigurationLoadingScreen
import com.melnofen.transact.android.v2.idx.ui.config.ShowIntermediateScreen
import com.melnofen.transact.android.v2.idx.ui.homescreen.InstitutionHeader
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.SecondaryButton
import com.melnofen.transact.android.v2.idx.utils.getActivity
import com.melnofen.transact.android.v2.idx.viewmodels.ContinueToSignInViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.LaunchIDXAction
import com.melnofen.transact.android.v2.idx.viewmodels.ThemeState
import com.melnofen.transact.android.v2.idx.R
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

import timber.log.Timber

/**
 * institutionSlug and siteSlug only feed the resume action, and institutionName only reaches the
 * sign-in screen. The two callbacks are the only ways the shown code leaves this route.
 */
@Composable
fun ContinueToSignInRoute(
    institutionName: String,
    institutionSlug: String,
    siteSlug: String,
    onNavigateToInstitutionList: () -> Unit,
    onAuthSuccessful: () -> Unit,
) {
    val scope = rememberCurrentKoinScope()
    // remember is keyed on the scope, so recompositions reuse one view model instance, and a new
    // one is fetched only when the Koin scope changes.
    val viewModel = remember(scope) { scope.get<ContinueToSignInViewModel>() }
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME
    ) {
        // This runs on every ON_RESUME, covering the first display and each return from the
        // background or another screen, so the view model re-evaluates the state with the same
        // slugs each time.
        viewModel.handleAction(LaunchIDXAction.LaunchIDXActionOnResume(institutionSlug, siteSlug))
    }

    val state by viewModel.stateStream.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The safe cast gives null when the context is not a FragmentActivity. Back handling then does
    // nothing, and the retry callbacks below depend on this value being non-null.
    val fragmentActivity = context as? FragmentActivity

    BackHandler {
        // Back sends the whole task to the background instead of popping this destination, so back
        // cannot return to earlier onboarding screens.
        fragmentActivity?.moveTaskToBack(true)
    }

    when (state) {
        is ThemeState.ContinueScreenOnResume -> {
            // state is a delegated property, so Kotlin cannot smart-cast it, and the cast has to
            // be explicit.
            val theme = (state as ThemeState.ContinueScreenOnResume)
            var pColor: Color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
            // In dark theme the institution color is ignored and the secondary background is kept.
            // In light theme a string such as "#1A73E8" is parsed into that color, while an
            // unparseable string throws IllegalArgumentException, which is logged and leaves the
            // default.
            if (!isSystemInDarkTheme()) {
                try {
                    pColor = Color(android.graphics.Color.parseColor(theme.pColor))
                } catch (e: IllegalArgumentException) {
                    Timber.d(e.message)
                }
            }

            ShowContinueToSignInScreen(
                viewModel,
                institutionName,
                pColor,
                onNavigateToInstitutionList,
            )
        }

        is ThemeState.NavigateToHome -> {
            ShowIntermediateScreen()
            // Keying on state makes onAuthSuccessful run once each time this state arrives rather
            // than on every recomposition, while the intermediate screen stays visible.
            LaunchedEffect(state) {
                onAuthSuccessful()
            }
        }

        is ThemeState.NavigateToInstitutionList -> {
            // nothing needs to show if we are navigating to institution list. So return empty composable here
        }

        is ThemeState.Default -> {
            ShowIntermediateScreen()
        }

        is ThemeState.ClearAuthCookies -> {
            // Clears web cookies and web storage so the next web sign-in starts with no earlier
            // session. Nothing is drawn here, and the work runs once each time this state
            // arrives.
            LaunchedEffect(state) {
                val cookieManager: CookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies {
                    Timber.d("Removed all cookies")
                    // removeAllCookies completes asynchronously. flush writes the cookie store's
                    // state to persistent storage once the removal has finished.
                    cookieManager.flush()
                }
                // This deletion starts at once and does not wait for the asynchronous cookie
                // removal above.
                WebStorage.getInstance().deleteAllData()
            }
        }

        is ThemeState.OnCardholderValidationError -> {
            // The retry button sends RetryCardHolderMappingValidation with the FragmentActivity,
            // and the cancel callback only logs.
            ShowFailedConfigurationLoadingScreen(
                isLoading = isLoading,
                errorMessage = stringResource(R.string.unable_to_verify_account)
            ) {
                viewModel.handleAction(
                    LaunchIDXAction.RetryCardHolderMappingValidation(
                        fragmentActivity!!
                    ) {
                        Timber.d("onAuthCancel")
                    }, // this is call back to indicate if auth is cancelled by user
                )
            }
        }

        is ThemeState.OnSiteFeaturesFailure -> {
            // A site-features failure retries with the same cardholder-mapping validation action
            // as the validation error, and differs only in its message.
            ShowFailedConfigurationLoadingScreen(
                isLoading = isLoading,
                errorMessage = stringResource(R.string.unable_to_fetch_site_settings)
            ) {
                viewModel.handleAction(
                    LaunchIDXAction.RetryCardHolderMappingValidation(
                        fragmentActivity!!
                    ) {
                        Timber.d("onAuthCancel")
                    }, // this is call back to indicate if auth is cancelled by user
                )
            }
        }

        else -> {}
    }

    // This runs after the when block, so the intermediate screen is also emitted over any branch
    // while isLoading is true.
    if (isLoading) {
        ShowIntermediateScreen()
    }

}

/**
 * Reads isLoading itself rather than taking it as a parameter, so it can show the loading overlay
 * between its buttons without help from the route.
 */
@Composable
fun ShowContinueToSignInScreen(
    viewModel: ContinueToSignInViewModel,
    institutionName: String,
    headerColor: Color,
    onNavigateToInstitutionList: () -> Unit,
) {
    val context = LocalContext.current
    // If getActivity returns null, the primary button's click does nothing.
    val activity = context.getActivity()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Main scrollable column
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header height is also converted to pixels for InstitutionHeader alongside
        // scrollState. For example, 250.dp at a density of 2.0 gives 500f px.
        val headHeight = 250.dp
        // Header section using institutionHeader
        InstitutionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .height(headHeight),
            institutionName = institutionName,
            userName = "",
            primaryColor = headerColor,
            institutionNameTextStyle = TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            userNameTextStyle = TransactEAccountsAndroidTheme.typography.titleNormal,
            textColor = Color.White,
            scroll = scrollState,
            headerHeightPx = with(LocalDensity.current) { headHeight.toPx() }
        )

        // In dark theme the primary button is white text on black and the secondary text is white.
        // In light theme the primary button is header-color text on white, and the secondary text
        // uses the header color. The initial values on the next lines are overwritten or repeated
        // in both branches.
        var mButtonTextColor: Color
        var mButtonColor = Color.White
        var mSecondaryButtonColor = headerColor
        if (isSystemInDarkTheme()) {
            mButtonTextColor = Color.White
            mSecondaryButtonColor = Color.White
            mButtonColor = Color.Black
        } else {
            mSecondaryButtonColor = headerColor
            mButtonTextColor = headerColor
        }
        val buttonPadding = 32.dp

        // Add the "Continue to Sign in" button
        TCButton(
            text = LocalContext.current.getString(R.string.continue_to_sign_in),
            onClick = {
                if (activity != null) {
                    // The biometric flag is computed at click time and is true only when
                    // BIOMETRIC_WEAK returns BIOMETRIC_SUCCESS. Missing hardware, no enrolled
                    // biometrics or any other status gives false.
                    viewModel.handleAction(
                        LaunchIDXAction.ContinueToSignInButtonClicked(
                            activity = activity,
                            onAuthCancel = {
                                Timber.d("onAuthCancel")
                            }, // this is call back to indicate if auth is cancelled by user
                            isBiometricHardwareAvailable = BiometricManager.from(activity)
                                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS,
                            onBiometricCancel = {
                                Timber.d("onBiometricCancel")
                            }
                        )
                    )
                }
            },
            textStyle = TransactEAccountsAndroidTheme.typography.labelNormal.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = buttonPadding)
                .height(49.dp),
            textColor = mButtonTextColor,
            containerColor = mButtonColor,
            cornerRadius = 32.dp
        )
        // This overlay is placed inside the column between the two buttons, in addition to the
        // route-level overlay.
        if (isLoading)
            ShowIntermediateScreen()
        // With a transparent border and container only the coloured text shows. This button
        // navigates through the callback without passing through the view model.
        SecondaryButton(
            onClick = onNavigateToInstitutionList,
            text = {
                Text(
                    LocalContext.current.getString(R.string.select_institution),
                    color = mSecondaryButtonColor,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(fontWeight = FontWeight.SemiBold)
                )
            },
            border = BorderStroke(1.dp, Color.Transparent),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        )
    }
}
