/*
 * Renders the home screen's accounts section in Jetpack Compose and sends account taps and detail
 * states to navigation callbacks supplied by the caller. AccountsView reads a loading flag and a
 * state stream from a Koin-provided AccountsViewModel. On every resume it asks that model to
 * reload the accounts, and on NFC-capable devices it also asks VerifyAuthViewModel to verify the
 * device id. The list and error states draw one scrolling column: a spacer, CampusIDView, then a
 * spinner, a retry view, account rows or an empty placeholder. The two detail states draw nothing
 * and call a navigation callback once per state value. The previews run the view against relaxed
 * mocks, and ShowEmptyAccountsView draws the placeholder used when the list is empty.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.utils.HardwareInfoProvider
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
import com.melnofen.transact.android.v2.idx.ui.EmptyScreen
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.accountBalanceUIValue
import com.melnofen.transact.android.v2.idx.ui.model.accountStatusUIValue
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewState
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.views.AccountsRow
import io.mockk.mockk
import org.koin.androidx.compose.koinViewModel

/**
 * Home accounts section. The modal visibility states, sheet state, onAcceptEnhancedMessaging and
 * onMoreInformationClick pass unchanged into CampusIDView. depositableAccounts decides only the
 * Boolean given to onStoredValueAccountSelected: it is true when an account with the same id
 * appears in that list. With the default empty list the Boolean is always false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountsView(
    modifier: Modifier = Modifier,
    scroll: ScrollState,
    onStoredValueAccountSelected: (AccountUI, Boolean) -> Unit,
    onMealPlanAccountSelected: (AccountUI) -> Unit,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    enhancedMessagingModalStateVisibility: MutableState<Boolean>,
    samsungDeviceSelectionModalVisibility: MutableState<Boolean>,
    enhancedMessagingModalSheetState: SheetState,
    onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit,
    verifyAuthViewModel: VerifyAuthViewModel,
    authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    depositableAccounts: List<AccountUI> = emptyList(),
) {
    val context = LocalContext.current
    // Resolved through Koin, so recompositions reuse the same view model instance instead of
    // creating a new one on every pass.
    val accountViewModel = koinViewModel<AccountsViewModel>()
    // Despite its name, this holds the Boolean isLoading flag. It is consulted only in the error
    // state, where it chooses between the spinner and the retry view.
    val accountViewState by accountViewModel.isLoading.collectAsState()
    // Drives the when below; each new emission recomposes this function and may switch which
    // branch is drawn.
    val viewState by accountViewModel.stateStream.collectAsState()
    // Keyed on context, so the NFC hardware check runs once per context rather than on every
    // recomposition.
    val isNFCSupported =
        remember(context) {
            HardwareInfoProvider(context).doesDeviceHaveNfcHardware
        }
    // Fires on every ON_RESUME, including the first start and each return from another screen, so
    // the account list is reloaded each time the screen comes back into view.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        accountViewModel.handleAction(AccountsViewAction.ShowAccountsLisAction)
        if (isNFCSupported) {
            // Verification is requested only when the device reports NFC hardware. The device id
            // comes from a new HardwareInfoProvider built at resume time.
            verifyAuthViewModel.handleAction(VerifyAuthAction.Verify(HardwareInfoProvider(context).deviceId))
        }
    }
    // Copying the delegated value into a local lets Kotlin smart-cast it in the branches below,
    // which it cannot do on a by-delegated property. States not matched here fall to the empty
    // else branch and draw nothing.
    when (val state = viewState) {
        is AccountsViewState.ShowAccountsListState, AccountsViewState.AccountsErrorState -> {
            // Background is applied before verticalScroll and fillMaxSize, and the 8dp padding is
            // inside the scroll area. Children are spaced 8dp apart.
            Column(
                modifier =
                    modifier.background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                        .verticalScroll(scroll).fillMaxSize().padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A fixed 250dp block in the surface colour at the top of the scrolling content.
                // It scrolls away with the rest of the column.
                Spacer(
                    Modifier.height(250.dp).background(color = TransactEAccountsAndroidTheme.colorScheme.surface),
                )

                // Drawn in both the list and error states, always above the accounts, so the
                // campus ID card still shows when loading the accounts has failed.
                CampusIDView(
                    verifyAuthViewModel = verifyAuthViewModel,
                    onAcceptEnhancedMessaging = onAcceptEnhancedMessaging,
                    enhancedMessagingModalStateVisibility = enhancedMessagingModalStateVisibility,
                    samsungDeviceSelectionModalVisibility = samsungDeviceSelectionModalVisibility,
                    enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
                    onMoreInformationClick = onMoreInformationClick,
                    authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
                )
                // In the error state the loading flag separates a reload in progress from a
                // failure. A retry or resume that sets isLoading shows the spinner until the model
                // emits a new state.
                if (state is AccountsViewState.AccountsErrorState) {
                    if (accountViewState) {
                        // The 135dp minimum height matches the minimum height of each account row,
                        // so the spinner takes up at least one row's space.
                        Column(
                            modifier =
                                Modifier.padding(PaddingValues(8.dp)).fillMaxSize()
                                    .defaultMinSize(
                                        minHeight = 135.dp,
                                    ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            GenericIndeterminantLoadingSpinner()
                        }
                    } else {
                        // Retry sends the same reload action that ON_RESUME sends, so the view
                        // model handles both paths the same way.
                        EmptyAccountsView(paddingValues = PaddingValues(8.dp), onRetry = {
                            accountViewModel.handleAction(
                                AccountsViewAction.ShowAccountsLisAction,
                            )
                        })
                    }
                } else if (state is AccountsViewState.ShowAccountsListState) {
                    // The accounts are drawn in the order of allAccounts, with no sorting or
                    // filtering here.
                    val accounts = state.allAccounts
                    if (accounts.isNotEmpty()) {
                        // The "accounts" heading is emitted only before index 0, so it appears
                        // exactly once and only when at least one account exists. The empty branch
                        // draws its own heading through ShowEmptyAccountsView.
                        accounts.forEachIndexed { index, accountUI ->
                            if (index == 0) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = stringResource(R.string.accounts_title),
                                        modifier =
                                            Modifier.align(Alignment.Start).fillMaxWidth()
                                                .background(Color.Transparent).padding(all = 8.dp),
                                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                            // Only ACTIVE gets the normal badge colours; every other status uses
                            // the blocked-credential colours. The border colour chosen here is
                            // used for both the row's rounded border and the badge border.
                            val (statusBackgroundColor, accountBoarder) =
                                when (accountUI.accountStatus) {
                                    AccountStatus.ACTIVE -> {
                                        Pair(
                                            TransactEAccountsAndroidTheme.colorScheme.badgeBackgroundColor,
                                            TransactEAccountsAndroidTheme.colorScheme.badgeBoarderColor,
                                        )
                                    }

                                    else -> {
                                        Pair(
                                            TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBackgroundColor,
                                            TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBoarderColor,
                                        )
                                    }
                                }
                            // mergeDescendants makes accessibility services treat the whole row as
                            // one node. A tap dispatches on accountType, and types other than
                            // STORE_VALUE and COUNT do nothing when tapped. The container gets a
                            // 2dp border with 16dp corners in the status colour. The icon is 58dp,
                            // clipped to 8dp corners, and drawn at zIndex 0. The account type is
                            // passed both as its label and as the enum name.
                            AccountsRow(
                                modifier =
                                    Modifier
                                        .semantics(mergeDescendants = true) { }
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .defaultMinSize(minHeight = 135.dp)
                                        .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                                        .clickable(
                                            onClick = {
                                                if (accountUI.accountType == AccountTypeClassification.STORE_VALUE) {
                                                    // The Boolean is the depositable check. For example,
                                                    // if account id 7 appears in depositableAccounts the
                                                    // callback receives (account, true); otherwise it
                                                    // receives false.
                                                    onStoredValueAccountSelected(
                                                        accountUI,
                                                        depositableAccounts
                                                            .firstOrNull { it.id == accountUI.id } != null,
                                                    )
                                                }
                                                if (accountUI.accountType == AccountTypeClassification.COUNT) {
                                                    // COUNT accounts open the meal plan detail with no
                                                    // depositable flag.
                                                    onMealPlanAccountSelected(accountUI)
                                                }
                                            },
                                        ),
                                containerModifier = Modifier.background(Color.Transparent).then(
                                    Modifier.border(
                                        width = 2.dp,
                                        color = accountBoarder,
                                        shape = RoundedCornerShape(16.dp),
                                    )),
                                tcIconModifier =
                                    Modifier
                                        .size(58.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .zIndex(0f)
                                        .background(
                                            TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary,
                                        ),
                                titleLabel = accountUI.displayName,
                                titleLabelTextStyle =
                                    TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                                        fontWeight = FontWeight.Bold,
                                    ),
                                titleLabelTextColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                accountTypeLabel = accountUI.accountTypeLabel,
                                accountType = accountUI.accountType.name,
                                accountTypeLabelFontStyle = TransactEAccountsAndroidTheme.typography.titleLarge,
                                accountTypeLabelColor = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
                                balanceLabel = accountUI.accountBalanceUIValue,
                                labelFontStyle =
                                    TransactEAccountsAndroidTheme.typography.labelLarge.copy(
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                                balanceLabelTectColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                stateLabel = accountUI.accountStatusUIValue,
                                badgeTextColor = TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary,
                                iconTint = TransactEAccountsAndroidTheme.colorScheme.accountsIconColor,
                                iconColor = TransactEAccountsAndroidTheme.colorScheme.badgeTextColor,
                                badgeBackgroundFillColor = statusBackgroundColor,
                                badgeBoarderColor = accountBoarder,
                            )
                        }
                    } else {
                        // Shown when the load succeeded but returned no accounts. This differs
                        // from the error state, which offers a retry instead.
                        ShowEmptyAccountsView(imageVector = Icons.Default.SearchOff)
                    }
                }
            }
        }

        is AccountsViewState.ShowStoredValueDetail -> {
            // In this state the column is not drawn; this branch only forwards navigation.
            val accountUI = state.accountUI
            // Keyed on the state object, so the callback runs once when this state arrives.
            // Recomposing with an equal state does not call it again; only a new, unequal state
            // restarts the effect. The depositable check is the same one used for taps.
            LaunchedEffect(state) {
                onStoredValueAccountSelected(
                    accountUI,
                    depositableAccounts.firstOrNull { it.id == accountUI.id } != null,
                )
            }
        }

        is AccountsViewState.ShowMealPlanDetail -> {
            // Same once-per-state pattern as the stored value branch, forwarding the account to
            // the meal plan callback.
            LaunchedEffect(state) {
                onMealPlanAccountSelected(state.accountUI)
            }
        }

        else -> {}
    }
}

/**
 * Dark-mode preview. The preview tool renders one instance for each value supplied by
 * AccountsViewStateProvider.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountsViewPreview(
    @PreviewParameter(AccountsViewStateProvider::class) state: AccountsViewState,
) {
    // Relaxed mocks return default values for any unstubbed call, so CampusIDView and the
    // resume-time verify call run without explicit stubbing.
    val authorizedWalletProvidersViewModel = mockk<AuthorizedWalletProvidersViewModel>(relaxed = true)
    TransactEAccountsAndroidTheme {
        val scroll: ScrollState = rememberScrollState()
        val enhancedMessagingModalStateVisibility = remember { mutableStateOf(false) }
        val samsungDeviceSelectionModalVisibility = remember { mutableStateOf(false) }
        // skipPartiallyExpanded limits the sheet to hidden and fully expanded states.
        val enhancedMessagingModalSheetState = androidx.compose.material3.rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        // Relaxed so the resume effect's handleAction call on this mock succeeds without a stub.
        val verifyAuthViewModel =
            mockk<VerifyAuthViewModel>(
                relaxed = true,
            )

        // All callbacks are no-ops, so taps and detail states in the preview change nothing.
        AccountsView(
            scroll = scroll,
            onStoredValueAccountSelected = { _, _ ->
            },
            onMealPlanAccountSelected = {
            },
            onAcceptEnhancedMessaging = { _, _ ->
            },
            enhancedMessagingModalStateVisibility = enhancedMessagingModalStateVisibility,
            samsungDeviceSelectionModalVisibility = samsungDeviceSelectionModalVisibility,
            enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
            onMoreInformationClick = { _, _ ->
            },
            verifyAuthViewModel = verifyAuthViewModel,
            authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
        )
    }
}

/**
 * Light-mode counterpart of AccountsViewPreview; apart from uiMode the setup and arguments are the
 * same.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountsViewPreviewLight(
    @PreviewParameter(AccountsViewStateProvider::class) state: AccountsViewState,
) {
    // Relaxed for the same reason as in the dark preview: unstubbed calls return defaults instead
    // of failing.
    val authorizedWalletProvidersViewModel = mockk<AuthorizedWalletProvidersViewModel>(relaxed = true)
    TransactEAccountsAndroidTheme {
        val scroll: ScrollState = rememberScrollState()
        val enhancedMessagingModalStateVisibility = remember { mutableStateOf(false) }
        val samsungDeviceSelectionModalVisibility = remember { mutableStateOf(false) }
        val enhancedMessagingModalSheetState = androidx.compose.material3.rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        val verifyAuthViewModel =
            mockk<VerifyAuthViewModel>(
                relaxed = true,
            )

        // Uses the default empty depositableAccounts, so any stored value callback would receive
        // false.
        AccountsView(
            scroll = scroll,
            onStoredValueAccountSelected = { _, _ ->
            },
            onMealPlanAccountSelected = {
            },
            onAcceptEnhancedMessaging = { _, _ ->
            },
            enhancedMessagingModalStateVisibility = enhancedMessagingModalStateVisibility,
            samsungDeviceSelectionModalVisibility = samsungDeviceSelectionModalVisibility,
            enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
            onMoreInformationClick = { _, _ ->
            },
            verifyAuthViewModel = verifyAuthViewModel,
            authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
        )
    }
}

/**
 * Empty-list placeholder: the same heading as the account list above an EmptyScreen with the given
 * icon and fixed title and body strings. The rounded 8dp background is drawn before the 16dp
 * padding, so the padding falls inside the coloured area.
 */
@Composable
fun ShowEmptyAccountsView(imageVector: ImageVector) {
    Column(
        modifier =
            Modifier.fillMaxSize()
                .background(
                    color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Same text, size and weight as the heading drawn before the first account row, so the
        // section keeps its title when the list is empty.
        Text(
            text = stringResource(R.string.accounts_title),
            modifier =
                Modifier.align(Alignment.Start).fillMaxWidth()
                    .background(Color.Transparent).padding(all = 8.dp),
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        // Only the icon varies between callers; the title and body text always come from the same
        // string resources.
        EmptyScreen(
            imageVector = imageVector,
            titleText = stringResource(R.string.nothing_to_see_here),
            subText = stringResource(R.string.empty_accounts_in_home_screen),
            innerPadding = PaddingValues(8.dp),
        )
    }
}
