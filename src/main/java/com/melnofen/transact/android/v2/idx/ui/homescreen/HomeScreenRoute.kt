/*
 * Builds the home screen. HomeScreenRoute gets the view models, hooks work to each resume, and
 * hands its state and callbacks to CollapsingToolbarParallaxEffect. That function stacks the
 * accounts list, header, toolbar and an add-money button inside a pull-to-refresh box. Header
 * state comes from HomeViewModel and account state from AccountsViewModel. Both are read as
 * Compose state, so each new emission recomposes the affected parts. The list, header and toolbar
 * share one scroll state. The add-money button height is worked out once and used both as the
 * list's bottom padding and as the button row's height.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.melnofen.transact.android.v2.DeviceDetails
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.utils.HardwareInfoProvider
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewState
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewAction
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewState
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import timber.log.Timber

/**
 * Lays out the home content as overlapping layers: the later children of the pull-to-refresh box
 * draw on top of the earlier ones. The header view state and the callbacks are passed in, but the
 * accounts view model is resolved inside this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingToolbarParallaxEffect(
    modifier: Modifier = Modifier,
    headerViewState: HomeViewState,
    onStoredValueAccountSelected: (AccountUI, Boolean) -> Unit,
    onMealPlanAccountSelected: (AccountUI) -> Unit,
    onSettingsClicked: () -> Unit,
    verifyAuthViewModel: VerifyAuthViewModel,
    authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    context: Context,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    enhancedMessagingModalStateVisibility: MutableState<Boolean>,
    samsungDeviceSelectionModalVisibility: MutableState<Boolean>,
    enhancedMessagingModalSheetState: SheetState,
    onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit,
    onTopUpClicked: (List<AccountUI>) -> Unit,
) {
    // Resolved through Koin here rather than taken as a parameter. Its state decides the
    // depositable accounts, the button height and whether the button shows.
    val model = koinViewModel<AccountsViewModel>()
    val accountsViewState = model.stateStream.collectAsState()
    // One scroll state is handed to AccountsView, HomeScreenHeader and Toolbar, so the header and
    // toolbar can follow the list's scroll position.
    val scrollState = rememberScrollState()
    val isRefreshing = model.isRefreshing.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()

    // Reserves 80.dp only when the list state has at least one depositable account. A null or
    // empty list, or any other state, gives 0.dp, so there is no padding and no button.
    val addMoneyButtonHeight = when (val state = accountsViewState.value) {
        is AccountsViewState.ShowAccountsListState -> {
            if (!state.depositableAccounts.isNullOrEmpty()) 80.dp else 0.dp
        }
        else -> 0.dp
    }

    // Child order sets drawing order: list, then header, then toolbar, then button, each on top of
    // the one before.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            model.handleAction(AccountsViewAction.RefreshAccounts)
            verifyAuthViewModel.handleAction(VerifyAuthAction.Verify(HardwareInfoProvider(context).deviceId))
        },
        modifier = modifier
            .fillMaxHeight()
            .background(TransactEAccountsAndroidTheme.colorScheme.surface),
        state = pullToRefreshState
    ) {
        // The bottom padding equals the button height, so the last rows are not hidden under the
        // button. Depositable accounts fall back to an empty list when the state is not the list
        // state.
        AccountsView(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = addMoneyButtonHeight),
            scroll = scrollState,
            onStoredValueAccountSelected = { account, isAutoloadConfigured ->
                onStoredValueAccountSelected(account, isAutoloadConfigured)
            },
            onMealPlanAccountSelected = { onMealPlanAccountSelected(it) },
            onAcceptEnhancedMessaging = { walletProvider, oemDeviceType ->
                onAcceptEnhancedMessaging(walletProvider, oemDeviceType)
            },
            enhancedMessagingModalStateVisibility = enhancedMessagingModalStateVisibility,
            samsungDeviceSelectionModalVisibility = samsungDeviceSelectionModalVisibility,
            enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
            onMoreInformationClick = { credentials, barcodeInfo ->
                onMoreInformationClick(credentials, barcodeInfo)
            },
            verifyAuthViewModel = verifyAuthViewModel,
            authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
            depositableAccounts = when (val state = accountsViewState.value) {
                is AccountsViewState.ShowAccountsListState -> state.depositableAccounts
                else -> emptyList()
            }
        )

        // The header has a fixed height of 250.dp and is drawn over the top of the list.
        HomeScreenHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            scroll = scrollState,
            state = headerViewState
        )

        // Drawn after the header, so it sits above it.
        Toolbar(
            scroll = scrollState,
            state = headerViewState,
            onSettingsClicked = { onSettingsClicked() }
        )
        // Takes the same height value as the list padding and the same state. The button can only
        // appear when that padding is 80.dp.
        ShowHideAddMoneyButton(
            state = accountsViewState.value,
            addMoneyButtonHeight = addMoneyButtonHeight,
            modifier = modifier,
            onTopUpClicked = onTopUpClicked
        )
    }
}

/**
 * Entry composable for the home screen. When the caller leaves them out, the default modal
 * visibilities and sheet state are remembered in this composition. The sheet skips its partially
 * expanded position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenRoute(
    viewModel: HomeViewModel = koinViewModel(),
    onStoredValueAccountSelected: (AccountUI, Boolean) -> Unit,
    onMealPlanAccountSelected: (AccountUI) -> Unit,
    onSettingsClicked: () -> Unit,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    enhancedMessagingModalStateVisibility: MutableState<Boolean> = remember { mutableStateOf(false) },
    samsungDeviceSelectionModalVisibility: MutableState<Boolean> = remember { mutableStateOf(false) },
    enhancedMessagingModalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit,
    verifyAuthViewModel: VerifyAuthViewModel = koinInject(),
    onTopUpClicked: (List<AccountUI>) -> Unit
) {
    // Resolved here and passed down, so the resume effect below and the accounts view work with
    // the same instance.
    val authorizedWalletProvidersViewModel = koinViewModel<AuthorizedWalletProvidersViewModel>()

    // Runs on every resume, not just the first. It asks for authorized wallet providers using the
    // device model, country ISO code and OS version, with the OS name fixed as "ANDROID".
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        authorizedWalletProvidersViewModel.handleAction(
            action = AuthorizedWalletProvidersAction.GetAuthorizedWalletProviders(
                deviceModelName = DeviceDetails.deviceModelName,
                deviceCountryIsoCode = DeviceDetails.deviceCountryIsoCode(),
                deviceOsVersion = DeviceDetails.deviceOsVersion.toString(),
                deviceOsName = "ANDROID"
            )
        )
    }

    // Reading .value while composing makes this composable recompose whenever HomeViewModel emits
    // a new header state.
    val viewState = viewModel.stateStream.collectAsState()
    val context = LocalContext.current

    // The back handler is disabled; when enabled it moves the task to the
    // background instead of finishing the activity.
    val activity = LocalContext.current as? Activity
    // The activity is null when the composition's context is not an Activity. In that case the ?.
    // call makes this lambda do nothing.
    val handleBackPressed: () -> Unit = {
        activity?.moveTaskToBack(true)
    }

    BackHandler(enabled = false) {
        handleBackPressed()
    }

    // Passes the current header state by value, so the toolbar and header get each new state on
    // recomposition.
    CollapsingToolbarParallaxEffect(
        modifier = Modifier.fillMaxSize(),
        headerViewState = viewState.value,
        onStoredValueAccountSelected = onStoredValueAccountSelected,
        onMealPlanAccountSelected = onMealPlanAccountSelected,
        onSettingsClicked = onSettingsClicked,
        verifyAuthViewModel = verifyAuthViewModel,
        authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
        context = context,
        onAcceptEnhancedMessaging = onAcceptEnhancedMessaging,
        enhancedMessagingModalStateVisibility = enhancedMessagingModalStateVisibility,
        samsungDeviceSelectionModalVisibility = samsungDeviceSelectionModalVisibility,
        enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
        onMoreInformationClick = onMoreInformationClick,
        onTopUpClicked = onTopUpClicked
    )

    // Sends ShowHeader on every resume, so the header state is requested again each time the
    // screen comes back to the foreground.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.handleAction(HomeViewAction.ShowHeader)
    }
}

/**
 * Draws nothing unless the state is the list state with a non-null, non-empty depositable list.
 * That is the same test that gives the button height 80.dp. The BoxScope receiver is what allows
 * the row to align to the bottom center of the pull-to-refresh box.
 */
@Composable
private fun BoxScope.ShowHideAddMoneyButton(
    state: AccountsViewState,
    addMoneyButtonHeight: Dp,
    modifier: Modifier,
    onTopUpClicked: (List<AccountUI>) -> Unit
) {
    (state as? AccountsViewState.ShowAccountsListState)
        ?.let { data ->
        if (!data.depositableAccounts.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .height(addMoneyButtonHeight)
                    .align(Alignment.BottomCenter)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // On click, the whole depositable list is handed to the caller, not a single
                // account.
                TCButton(
                    text = stringResource(id = R.string.add_money),
                    onClick = { onTopUpClicked(data.depositableAccounts) },
                    modifier = modifier.padding(16.dp)
                        .fillMaxWidth(),
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                )
            }
        }
    }
}

/**
 * Draws a different toolbar for each header state. Default shows a loading spinner, ShowHeaderUI
 * shows a top app bar, and any other state draws nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    scroll: ScrollState,
    state: HomeViewState,
    onSettingsClicked: () -> Unit
) {
    when (state) {
        is HomeViewState.Default -> {
            // This column fills the whole box with the secondary background. Because it draws
            // above the list and header, the content stays covered until the header state moves
            // past Default.
            Column(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                GenericIndeterminantLoadingSpinner()
            }
        }
        is HomeViewState.ShowHeaderUI -> {
            // Use the header's primary color in light theme, falling back to the theme color if it can't be parsed.
            var primaryColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
            // In dark theme the parse is skipped and the theme color is kept. In light theme a
            // value such as "#1A73E8" becomes the bar color, while an unknown color string makes
            // parseColor throw.
            if (!isSystemInDarkTheme()) {
                try {
                    primaryColor = Color(android.graphics.Color.parseColor(state.primaryColor))
                } catch (e: IllegalArgumentException) {
                    // The failure is only logged at debug level, and primaryColor keeps the theme
                    // value.
                    Timber.d(e.message)
                }
            }
            // The bar's container uses primaryColor, and the settings button gets that same color.
            // The action icon color is Color.Unspecified, so the bar does not set a tint for the
            // icons.
            TopAppBar(
                title = {},
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    SettingsButton(pColor = primaryColor){
                        onSettingsClicked()
                    }
                },
                colors = TopAppBarColors(
                    containerColor = primaryColor,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                ),
            )
        }

        else -> {}
    }
}
