/*
 * Shows a meal plan account's detail screen: a top bar, a header with plan name, status, date
 * range and meals remaining, and a transaction list grouped by formatted date under sticky
 * headers. MealPlanDetailRoute collects state from two Koin-injected view models, asks them to
 * load the header and the transactions each time the screen resumes, and sends both refresh
 * actions on pull-to-refresh. MealPlanAccountTransactionsView picks a list, error or empty view
 * from the transactions state, and shows the header it receives as content above the list. Inside
 * the Scaffold body the Route draws its own header with a loading spinner, then the transaction
 * view, which is drawn after it and so on top of it.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.mealplandetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestaurantMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.TransactionsErrorView
import com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail.ShowEmptyAccountDetailTransactionView
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.DebitCredit
import com.melnofen.transact.android.v2.idx.ui.model.MealPlanUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.utils.formatDateTime
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsViewModel
import com.zalritor.android.tcdesignlib.ui.views.MealPlanTransactionRow
import org.koin.androidx.compose.koinViewModel

/**
 * Chooses what to draw from the transactions state. Default and any state not matched here draw
 * nothing, which leaves the Route's header and spinner showing. The content lambda is placed in
 * the list, error view or empty view, so the account header appears in every state except Default.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun MealPlanAccountTransactionsView(
    accountTransactionState: AccountTransactionsState,
    paddingValues: PaddingValues,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    accountUI: AccountUI,
    addMoneyClicked: (AccountUI) -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered once, outside the when, so the list branch and the empty branch pass the same
    // pull-to-refresh state. The refresh indicator shows isRefreshing as given by the caller.
    val pullToRefreshState = rememberPullToRefreshState()
    when (accountTransactionState) {
        is AccountTransactionsState.Default -> {
            // no-op
        }

        is AccountTransactionsState.ShowAccountTransactions -> {
            // Only this branch reads transactions. The map below casts every element to
            // MealPlanUI, so any element of another type would throw when this branch builds the
            // list.
            val transactions = accountTransactionState.transactions
            PullToRefreshBox(
                modifier = Modifier.padding(paddingValues),
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                state = pullToRefreshState
            ) {
                // Items are added in this order: the header content, a 4.dp spacer, then one
                // sticky header and its rows for each date group. groupBy keeps the order in which
                // each date first appears, so the groups follow the order of the incoming list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    reverseLayout = false
                ) {

                    // The header is a normal item, so it scrolls away with the list while the date
                    // headers stay pinned.
                    item {
                        content()
                    }

                    // The spacer is added to the 4.dp spacedBy gap, which puts a little more room
                    // between the header and the first date group.
                    item {
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // Type safe to cast because we know [transactions] of with Type is [List<MealPlanUI>]
                    val mealPlanUiList = transactions.map { it as MealPlanUI }

                    // Group items into a map with date as the key
                    val groupedTransactions = mealPlanUiList.groupBy { item ->
                        formatDateTime(item.postDateTime)
                    }

                    // Render each group as a sticky header
                    groupedTransactions.forEach { (date, items) ->
                        stickyHeader {
                            // The background colour matches the list's, so rows that scroll under
                            // a pinned date header are hidden rather than seen through it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(vertical = 0.dp)
                                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                                    .padding(start = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Shows the output of formatDateTime in upper case. Every
                                // transaction whose postDateTime formats to the same text falls
                                // under this one header.
                                Text(
                                    text = date.uppercase(),
                                    color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
                                    style = TransactEAccountsAndroidTheme.typography.labelLarge.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }

                        // Rows are addressed by index within the group and have no keys, so
                        // Compose follows them by position.
                        items(items.size) { index ->
                            val item = items[index]
                            // A debit gets a minus sign through a string template, and credits and
                            // any other value pass through unchanged. For example, a DEBIT with
                            // amount "5.00" shows "-5.00", and a CREDIT with "5.00" shows "5.00".
                            val amount = when (item.debitCredit) {
                                DebitCredit.DEBIT -> "-${item.amount}"
                                else -> item.amount
                            }
                            // The debit or credit colour styles the amount label.
                            val amt_style = when (item.debitCredit) {
                                // Debits use the outgoing amount colour. Every other debitCredit
                                // value takes the incoming colour in the branch below.
                                DebitCredit.DEBIT -> {
                                    TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                                        color = TransactEAccountsAndroidTheme.colorScheme.outGoingAmountColor,
                                        fontWeight = FontWeight.Bold
                                    )
                                }

                                else -> {
                                    // Apart from the colour, both styles are titleNormal in bold,
                                    // so only the colour shows the direction.
                                    TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                                        color = TransactEAccountsAndroidTheme.colorScheme.inComingAmountColor,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            // Each row shows the description, the time, the signed amount, and the
                            // remaining plan balance with the "Balance: " label added in front.
                            MealPlanTransactionRow(
                                modifier = Modifier
                                    .background(
                                        TransactEAccountsAndroidTheme.colorScheme.cardBackground,
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                transactionTitle = item.description,
                                transactionTime = item.time,
                                transactionAmount = amount,
                                mealPlanBalance = "Balance: ${item.mealPlanBalance}",
                                titleStyle = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                    fontWeight = FontWeight.Bold
                                ),
                                transactionTimeStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
                                    color = TransactEAccountsAndroidTheme.colorScheme.subtextColor
                                ),
                                transactionAmountTextStyle = amt_style,
                                accountBalanceTextStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
                                    color = TransactEAccountsAndroidTheme.colorScheme.subtextColor
                                )
                            )
                        }
                    }
                }
            }
        }
        is AccountTransactionsState.TransactionsListError -> {
            // The error view gets the same padding and header content as the list, and it calls
            // the state's own onRetry rather than this view's onRefresh.
            TransactionsErrorView(paddingValues, content, accountTransactionState.onRetry)
        }
        is AccountTransactionsState.EmptyTransactionsList -> {
            // isAddMoneyAllowed is false, and the icon is the meal plan icon. The empty view
            // uses the same refresh state and callback as the list.
            ShowEmptyAccountDetailTransactionView(
                paddingValues = paddingValues,
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                imageVector = Icons.Filled.RestaurantMenu,
                content = content,
                isAddMoneyAllowed = false,
                accountUI = accountUI,
                addMoneyClicked = addMoneyClicked
            )
        }
        else -> {}
    }
}

/**
 * Entry point of the screen. accountUI fills the first header straight away, before the detail
 * view model has sent any state. Both view models come from Koin unless the caller passes them in.
 */
@Composable
fun MealPlanDetailRoute(
    accountUI: AccountUI,
    accountDetailViewModel: AccountDetailViewModel = koinViewModel(),
    accountTransactionsViewModel: AccountTransactionsViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    addMoneyClicked: (AccountUI) -> Unit
) {
    // Default is the starting value, so on first composition the header inside the list draws
    // nothing and the transaction view draws nothing either.
    val accountDetailState by accountDetailViewModel.stateStream.collectAsStateWithLifecycle(
        initialValue = AccountDetailState.Default
    )
    // Both state streams are collected only while the lifecycle is at least STARTED.
    val accountTransactionsState by accountTransactionsViewModel.stateStream.collectAsStateWithLifecycle(
        initialValue = AccountTransactionsState.Default
    )
    // collectAsState() without an initial value only accepts a StateFlow, so isRefreshing must
    // be one. Unlike the two streams above, this collection keeps going while the lifecycle is
    // stopped.
    val isTrxRefreshing by accountTransactionsViewModel.isRefreshing.collectAsState()

    // ON_RESUME fires on first display and again each time the screen comes back to the
    // foreground, so the header and the transactions are requested again on every return.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        accountDetailViewModel.handleAction(AccountDetailAction.ShowHeader(accountUI))
        accountTransactionsViewModel.handleAction(
            AccountTransactionsAction.ShowTransactions(accountUI.id)
        )
    }

    // The Scaffold lays out its body children on top of one another, so the Column and the
    // transaction view below share the same area.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = TransactEAccountsAndroidTheme.colorScheme.surface
            ),
        topBar = TCToolbar(onBackPressed)
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // If count is null, startDate and endDate are both null. The header below then gets an
            // empty range rather than "null - null".
            val startDate = accountUI.count?.let { formatDateTime(it.startDateTime) }
            val endDate = accountUI.count?.let { formatDateTime(it.endDateTime) }
            val accountName = accountUI.displayName
            val accountStatus = accountUI.accountStatus
            val statusStr = accountStatus.status
            // Strips only an exact " Meals" ending. For example, "12 Meals" becomes "12", "12
            // meals" stays as it is, and a null count or null balance becomes "0".
            val mealsRemaining = accountUI.count?.balance?.removeSuffix(" Meals") ?: "0"

            // The top padding comes from the Scaffold, so this header starts below the toolbar.
            // Its horizontal padding is fixed at 16.dp.
            MealPlanAccountDetailHeader(
                accountName,
                statusStr,
                if (accountUI.count != null) "$startDate - $endDate" else "",
                mealsRemaining,
                innerPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = innerPadding.calculateTopPadding()
                ),
            )

            // Fills the space under the header and centres the spinner there. The spinner stays on
            // screen until the transaction view draws over it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GenericIndeterminantLoadingSpinner()
            }
        }

        // The refresh callback sends two actions, one to reload the account details and one to
        // reload the transactions. The spinner reads only isRefreshing from the transactions view
        // model.
        MealPlanAccountTransactionsView(
            accountTransactionState = accountTransactionsState,
            paddingValues = innerPadding,
            isRefreshing = isTrxRefreshing,
            onRefresh = {
                accountDetailViewModel.handleAction(AccountDetailAction.RefreshAccountDetails(accountUI.id))
                accountTransactionsViewModel.handleAction(
                    AccountTransactionsAction.RefreshTransactions(accountUI.id)
                )
            },
            accountUI = accountUI,
            addMoneyClicked = addMoneyClicked,
            content = {
                when (accountDetailState) {
                    // While the detail state is Default, the list starts straight with the spacer
                    // and has no header.
                    AccountDetailState.Default -> {
                        // No Op
                    }

                    is AccountDetailState.ShowAccountHeader -> {
                        // Safe-cast as AccountDetailState is Type safe
                        val accountItem = (accountDetailState as AccountDetailState.ShowAccountHeader).accountUI
                        // Builds the same date range and meals-remaining values as the header
                        // above, but from the account held in the view model's state, so the
                        // values come from the last load or refresh rather than from the route's
                        // argument.
                        val startDate = accountItem.count?.let { formatDateTime(it.startDateTime) }
                        val endDate = accountItem.count?.let {
                            formatDateTime(
                                it.endDateTime
                            )
                        }
                        val accountName = accountItem.displayName
                        val accountStatus = accountItem.accountStatus
                        val statusStr = accountStatus.status
                        // Zero padding, because the PullToRefreshBox and the list's content
                        // padding already inset this header.
                        MealPlanAccountDetailHeader(
                            accountName,
                            statusStr,
                            if (accountItem.count != null) "$startDate - $endDate" else "",
                            accountItem.count?.balance?.removeSuffix(" Meals")
                                ?: "0",
                            innerPadding = PaddingValues(0.dp),
                        )
                    }
                    else -> {}
                }
            }
        )

    }

}

/**
 * Returns a composable lambda instead of drawing the bar, so the result can be passed as the
 * Scaffold's topBar slot. onBackPressed is called from the navigation icon's click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TCToolbar(onBackPressed: () -> Unit): @Composable () -> Unit = {

    TopAppBar(
        title = {
            Text(stringResource(id = R.string.meal_plan_title))
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = {
                    onBackPressed()
                }
            ) {
                // The content description comes from the design library's resources, while the
                // icon comes from the app's own drawables.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_toolbar),
                    contentDescription = stringResource(
                        id = com.zalritor.android.tcdesignlib.R.string.back
                    )
                )
            }
        },
        colors = TopAppBarColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
            scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
            navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
            titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            actionIconContentColor = Color.Unspecified,
        ),
    )
}
