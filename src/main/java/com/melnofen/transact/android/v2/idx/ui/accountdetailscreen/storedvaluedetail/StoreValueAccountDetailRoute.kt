/*
 * Builds the detail screen for a stored value account: a route composable collects state from two
 * view models, asks both to load on every resume and on pull-to-refresh, and chooses between a
 * header-over-spinner layout and a transaction view. The header comes from the detail state once
 * it reaches ShowAccountHeader, and from the account passed in by the caller until then. The
 * transaction view switches on the transactions state to draw a list, an empty view or an error
 * view, each carrying the header as a composable slot. Over the list an add money button is laid
 * when it is visible. Previews render these views with mocked or built accounts and states from
 * parameter providers.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.TransactionsErrorView
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.StoredValueUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsViewModel
import com.zalritor.android.tcdesignlib.ui.views.StoreValueAccountDetailHeader

import io.mockk.every
import io.mockk.mockk

import org.koin.androidx.compose.koinViewModel

/**
 * Chooses which account the header shows. Only ShowAccountHeader carries a loaded account, so
 * Default and every other detail state fall back to the caller's account, and a header is always
 * drawn.
 */
@Composable
fun AccountDetailHeaderView(
        defaultAccountUi: AccountUI,
        accountDetailState: AccountDetailState,
        innerPadding: PaddingValues
) {
    // The smart cast lets accountUI be read straight from the state inside this branch.
    if (accountDetailState is AccountDetailState.ShowAccountHeader) {
        ShowAccountDetailHeaderView(
                account = accountDetailState.accountUI, innerPadding = innerPadding
        )
    } else {
        ShowAccountDetailHeaderView(
                account = defaultAccountUi, innerPadding = innerPadding
        )
    }
}

/**
 * Entry point for the screen. The caller supplies the account, the back action and the initial add
 * money visibility, and the two view models are injected through Koin unless tests or callers pass
 * their own.
 */
@Composable
fun AccountDetailRoute(
        accountUI: AccountUI,
        accountDetailViewModel: AccountDetailViewModel = koinViewModel(),
        accountTransactionsViewModel: AccountTransactionsViewModel = koinViewModel(),
        onBackPressed: () -> Unit,
        isAddMoneyAllowed:Boolean,
        addMoneyClicked: (account: AccountUI) -> Unit,
) {
    // Starts from Default, so the first frames draw the header from the caller's account until the
    // view model emits.
    val accountDetailState by
    accountDetailViewModel.stateStream.collectAsStateWithLifecycle(initialValue = AccountDetailState.Default)

    // collectAsState with no initial value needs a StateFlow, so isLoading starts from the flow's
    // current value; while it is true the spinner layout is shown whatever the other states hold.
    val isLoading by accountTransactionsViewModel.isLoading.collectAsState()

    // Nullable, and read only by the add money callback, which falls back to the account passed up
    // from the button when this is null.
    val currentAccount by accountDetailViewModel.currentAccount.collectAsState()

    // The header state, once loaded, overrides the visibility passed in by the caller
    val addMoneyButtonVisibility = if (accountDetailState is AccountDetailState.ShowAccountHeader) {
        (accountDetailState as AccountDetailState.ShowAccountHeader).addMoneyVisibility
    } else isAddMoneyAllowed


    // Default here means no transactions request has produced a result yet, which counts toward
    // keeping the spinner layout.
    val accountTransactionsState by
    accountTransactionsViewModel.stateStream.collectAsStateWithLifecycle(
            initialValue = AccountTransactionsState.Default
    )

    // Runs on every ON_RESUME, not just the first, so coming back to this screen reloads both the
    // header and the transactions for the caller's account id.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // The header request is sent before the transactions request, and the same pair is sent
        // again from the pull-to-refresh callback below.
        accountDetailViewModel.handleAction(AccountDetailAction.ShowHeader(accountUI))
        accountTransactionsViewModel.handleAction(AccountTransactionsAction.ShowTransactions(accountUI.id))
    }

    // Drives only the pull-to-refresh indicator; initial loading is tracked separately by
    // isLoading.
    val isTrxRefreshing by accountTransactionsViewModel.isRefreshing.collectAsState()

    // Example of the branch choice: isLoading false, detail state Default and transactions
    // EmptyTransactionsList gives the list path with the header from the caller's account;
    // isLoading true gives the spinner path even if both states have loaded.
    Scaffold(
            modifier =
            Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxSize(),
            topBar = { TCToolbar(onBackPressed) },
            containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
    ) { innerPadding ->
        if (!isLoading
                && (accountDetailState !is AccountDetailState.Default
                        || accountTransactionsState !is AccountTransactionsState.Default)
        ) {
            // The list is shown only once transactions have finished loading and at least one of
            // the two states has left Default. Until then the header is drawn from the caller's
            // account above a spinner. The add money callback here sends currentAccount from the
            // view model once it is loaded, and the account passed up from below until then.
            AccountTransactionsView(
                    paddingValues = PaddingValues(0.dp),
                accountTransactionState = accountTransactionsState,
                isRefreshing = isTrxRefreshing,
                onRefresh = {
                    accountDetailViewModel.handleAction(AccountDetailAction.ShowHeader(accountUI))
                    accountTransactionsViewModel.handleAction(
                            AccountTransactionsAction.ShowTransactions(accountUI.id)
                    )
                },
                    content = {
                        AccountDetailHeaderView(
                                defaultAccountUi = accountUI,
                                accountDetailState = accountDetailState,
                                innerPadding = PaddingValues(top = innerPadding.calculateTopPadding())
                        )
                    },
                    addMoneyButtonVisibility = addMoneyButtonVisibility,
                    addMoneyClicked = { addMoneyClicked(currentAccount ?: it) },
                    accountUI = accountUI

            )
        } else {
            // Fallback layout: the header sits at the top with the spinner under it, and the
            // column keeps at least 135 dp of height while nothing else fills it.
            Column(
                    modifier =
                    Modifier
                            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                            .fillMaxSize()
                            .defaultMinSize(minHeight = 135.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 16 dp horizontal padding matches the start and end content padding the list
                // applies around its header item, so the header does not shift sideways when the
                // list replaces this layout.
                AccountDetailHeaderView(
                        defaultAccountUi = accountUI,
                        accountDetailState = accountDetailState,
                        innerPadding = PaddingValues(
                                horizontal = 16.dp,
                                vertical = innerPadding.calculateTopPadding())
                )
                // Shown below the header for as long as the route stays on this branch.
                GenericIndeterminantLoadingSpinner()
            }
        }
    }
}

/**
 * Draws the part of the screen below the top bar according to the transactions state. Default and
 * any state not matched here draw nothing, not even the header slot, so the caller's header only
 * appears through the empty, list or error views.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTransactionsView(
        accountTransactionState: AccountTransactionsState,
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        paddingValues: PaddingValues,
        content: @Composable () -> Unit,
        addMoneyButtonVisibility: Boolean,
        addMoneyClicked: (account: AccountUI) -> Unit,
        accountUI: AccountUI
) {

    // Remembered across recompositions and handed to the empty and list views, so the pull gesture
    // state survives changes between them.
    val pullToRefreshState = rememberPullToRefreshState()
    when (accountTransactionState) {
        is AccountTransactionsState.Default -> {}
        is AccountTransactionsState.EmptyTransactionsList -> {
            // Passed positionally, so the argument order must follow the parameter order of the
            // empty view; it gets the AttachMoney icon along with the same header slot, visibility
            // flag and account the list view gets.
            ShowEmptyAccountDetailTransactionView(
                    paddingValues,
                    pullToRefreshState,
                    isRefreshing,
                    onRefresh,
                    Icons.Default.AttachMoney,
                    content,
                    addMoneyButtonVisibility,
                    accountUI,
                    addMoneyClicked
            )
        }
        is AccountTransactionsState.ShowAccountTransactions -> {
            // The smart cast gives the list view the ShowAccountTransactions state itself, from
            // which it reads the transactions.
            ShowAccountDetailTransactionView(
                    paddingValues = paddingValues,
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
                    content = content,
                    accountTransactionState = accountTransactionState,
                    isAddMoneyAllowed = addMoneyButtonVisibility,
                    addMoneyClicked = addMoneyClicked,
                    accountUI = accountUI
            )
        }
        is AccountTransactionsState.TransactionsListError -> {
            // Retry calls the state's own onRetry rather than the route's refresh callback, so the
            // header is not requested again from here.
            TransactionsErrorView(paddingValues,
                    content,
                    { accountTransactionState.onRetry() })
        }
        else -> {}
    }
}

/**
 * Renders the header once for each detail state the provider yields, in night mode with a 1.6 font
 * scale to check that long names wrap.
 */
@Composable
@Preview(fontScale = 1.6f, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AccountsDetailViewPreviewDark(
        @PreviewParameter(AccountsDetailViewStateProvider::class)
        state: AccountDetailState
) {
    // Each property the header reads is stubbed; the mock is built fresh on each call of this
    // preview.
    val accountUI = mockk<AccountUI> {
        every { displayName } returns "A very long display name"
        every { id } returns "test"
        every { accountStatus } returns AccountStatus.ACTIVE
        every { accountTypeLabel } returns "individual"
        every { depositAllowed } returns false
        every { accountType } returns AccountTypeClassification.STORE_VALUE
        every { count } returns null
        every { storedValue } returns StoredValueUI("test", "US", "$5000", "$100")
    }

    TransactEAccountsAndroidTheme {
        AccountDetailHeaderView(
                defaultAccountUi = accountUI,
                accountDetailState = state,
                innerPadding = PaddingValues(8.dp)
        )
    }
}

/**
 * Light-mode twin of the dark header preview, with the same stubbed account and the same provider
 * states.
 */
@Composable
@Preview(fontScale = 1.6f, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
fun AccountsDetailViewPreviewLight(
        @PreviewParameter(AccountsDetailViewStateProvider::class)
        state: AccountDetailState
) {

    // Same stubs as the dark preview, so both modes render identical data.
    val accountUI = mockk<AccountUI> {
        every { displayName } returns "A very long display name"
        every { id } returns "test"
        every { accountStatus } returns AccountStatus.ACTIVE
        every { accountTypeLabel } returns "individual"
        every { depositAllowed } returns false
        every { accountType } returns AccountTypeClassification.STORE_VALUE
        every { count } returns null
        every { storedValue } returns StoredValueUI("test", "US", "$5000", "$100")
    }

    TransactEAccountsAndroidTheme {
        AccountDetailHeaderView(
                defaultAccountUi = accountUI,
                accountDetailState = state,
                innerPadding = PaddingValues(8.dp)
        )
    }
}

/**
 * Maps an account onto the design library's header. The badge uses the normal colours only for
 * ACTIVE; every other status, for example the OPEN used in the list previews, takes the
 * blocked-credential colours.
 */
@Composable
private fun ShowAccountDetailHeaderView(account: AccountUI, innerPadding: PaddingValues) {
    val (badgeBorderColor, badgeBackgroundColor) = when (account.accountStatus) {
        AccountStatus.ACTIVE ->
            TransactEAccountsAndroidTheme.colorScheme.badgeBoarderColor to
                    TransactEAccountsAndroidTheme.colorScheme.badgeBackgroundColor
        else ->
            TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBoarderColor to
                    TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBackgroundColor
    }

    // The arguments are positional up to the account type label, so their order must match the
    // library header's parameters. The badge text is the enum constant's name, so ACTIVE shows as
    // "ACTIVE". When storedValue is null, or its balance or credit limit is null, the header shows
    // "$0.00" for that value.
    StoreValueAccountDetailHeader(
            Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .padding(innerPadding),
            Modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .zIndex(0f)
                    .size(49.dp)
                    .background(TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary),
            account.accountStatus.name,
            account.displayName,
            TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold
            ),
            TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontWeight = FontWeight.Bold
            ),
            TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontWeight = FontWeight.Bold
            ),
            TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
            ),
            TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
            ),
            account.accountTypeLabel,
            balance = account.storedValue?.balance ?: "$0.00",
            creditLimit = account.storedValue?.creditLimitAmount ?: "$0.00",
            accountTypeIcon = Icons.Default.AttachMoney,
            accountTypeIconTint = Color.White,
            badgeBoarderColor = badgeBorderColor,
            badgeBackgroundFillColor = badgeBackgroundColor,
            badgeTextColor = TransactEAccountsAndroidTheme.colorScheme.badgeTextColor,
            badgeTextStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontSize = 12.sp)
    )
}

/**
 * Wraps the transaction list in a pull-to-refresh box and overlays the add money button at the
 * bottom centre. Because the header is the list's first item, it scrolls away with the
 * transactions rather than staying pinned.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowAccountDetailTransactionView(
        paddingValues: PaddingValues,
        state: PullToRefreshState,
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        content: @Composable () -> Unit,
        accountTransactionState: AccountTransactionsState.ShowAccountTransactions,
        isAddMoneyAllowed: Boolean,
        addMoneyClicked: (account: AccountUI) -> Unit,
        accountUI: AccountUI
) {
    // Releasing a pull calls onRefresh, which in the route resends the header and transactions
    // actions; the indicator then follows isRefreshing as supplied by the caller.
    PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { onRefresh() },
            modifier = Modifier.padding(paddingValues),
            state = state
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                    modifier = Modifier
                            .fillMaxSize()
                            .background(
                                    TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                                    RoundedCornerShape(8.dp)
                            ),
                    // Bottom padding keeps the last rows clear of the add money button
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 81.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // One item holds the header slot, ahead of one row per transaction; an empty
                // transactions list here would leave only the header.
                item { content() }
                items(accountTransactionState.transactions) { transaction ->
                    TransactionItemView(transaction = transaction)
                }
            }
            // The button is only composed when visible; its click passes this view's accountUI,
            // which the route's callback replaces with the view model's current account whenever
            // that is non-null.
            if (isAddMoneyAllowed) {
                AddMoneyButton(
                        Modifier.align(Alignment.BottomCenter),
                        { addMoneyClicked(accountUI) },
                        accountUI
                )
            }
        }
    }
}

/**
 * Top bar with an empty title and a back arrow; scrolledContainerColor switches the bar colour
 * when content scrolls beneath it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TCToolbar(onBackPressed: () -> Unit) {
    TopAppBar(
            title = {},
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { onBackPressed() }) {
                    // contentDescription is null, so the icon carries no spoken label of its own.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors =
                    TopAppBarColors(
                            containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                            scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
                            navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                            titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                            actionIconContentColor = Color.Unspecified,
                    )
    )
}

/**
 * Renders the transaction view once per state from the provider with the button shown and an empty
 * header slot, so only the list, empty or error content is visible.
 */
@Composable
@Preview(fontScale = 1.6f, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
fun TransactionListPreview(
        @PreviewParameter(AccountTransactionsStateProvider::class)
        state: AccountTransactionsState,
) {

    // The account is built directly rather than mocked, with status OPEN, so the view gets a real
    // object.
    TransactEAccountsAndroidTheme {
        AccountTransactionsView(
                accountTransactionState = state,
                isRefreshing = false,
                onRefresh = {},
                paddingValues = PaddingValues(0.dp),
                content = {},
                addMoneyButtonVisibility = true,
                addMoneyClicked = {},
                accountUI = AccountUI(
                        id = "test",
                        accountType = AccountTypeClassification.STORE_VALUE,
                        accountStatus = AccountStatus.OPEN,
                        displayName = "A very long display name",
                        depositAllowed = false,
                        accountTypeLabel = "individual",
                        storedValue = StoredValueUI("test", "test", "$5000", "$100"),
                        count = null

                )
        )
    }
}

/**
 * Night-mode twin of the list preview, using the same states, account and empty header slot.
 */
@Composable
@Preview(fontScale = 1.6f, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun TransactionListPreviewDark(
        @PreviewParameter(AccountTransactionsStateProvider::class)
        state: AccountTransactionsState,
) {

    // Identical arguments to the light preview, so the two differ only in uiMode.
    TransactEAccountsAndroidTheme {
        AccountTransactionsView(
                accountTransactionState = state,
                isRefreshing = false,
                onRefresh = {},
                paddingValues = PaddingValues(0.dp),
                content = {},
                addMoneyButtonVisibility = true,
                addMoneyClicked = {},
                accountUI = AccountUI(
                        id = "test",
                        accountType = AccountTypeClassification.STORE_VALUE,
                        accountStatus = AccountStatus.OPEN,
                        displayName = "A very long display name",
                        depositAllowed = false,
                        accountTypeLabel = "individual",
                        storedValue = StoredValueUI("test", "test", "$5000", "$100"),
                        count = null

                )
        )
    }
}
