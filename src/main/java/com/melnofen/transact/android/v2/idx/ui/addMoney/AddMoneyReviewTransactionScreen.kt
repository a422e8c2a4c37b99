/*
 * Renders the review step of an add-money flow and hands off to payment, choosing what to draw
 * from the state stream of an AccountTopUpViewModel. While the state is one of the account-detail
 * states, it shows either a loading spinner or a confirmation page for the current account and
 * amount. Proceeding sends InitPayment to the view model, and this screen then expects the state
 * to become LoadPaymentUI, which swaps in a payment web view keyed by that session id. An Error
 * state shows a dialog. Dismissing it sends ClearError, which routes back to the confirmation
 * branch.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpAction
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpState
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon

import java.util.Locale

import timber.log.Timber

/**
 * Entry composable that routes on the view model's state. The caller's callbacks are used for
 * completion, cancellation and up-navigation. Any state not matched by the three branches below
 * draws nothing.
 */
@Composable
fun AddMoneyReviewTransactionScreen(
    viewModel: AccountTopUpViewModel,
    onPaymentComplete: (sessionId: String) -> Unit,
    onCancel: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Each collected flow triggers recomposition when it emits, so a change in state, amount,
    // account or loading flag redraws the matching branch.
    val state by viewModel.stateStream.collectAsState()
    val amount by viewModel.amount.collectAsState()
    val currentAccount by viewModel.currentAccount.collectAsState()
    val isLoading by viewModel.isLoading().collectAsState()

    // ShowAccountDetails is matched by type while Default and ClearError are matched by equality.
    // Including ClearError is what brings the confirmation page back after the error dialog is
    // dismissed.
    if(state is AccountTopUpState.ShowAccountDetails|| state == AccountTopUpState.Default || state == AccountTopUpState.ClearError){
        // The loading flag takes priority over the account details within these states. The
        // spinner is centred on a full-size secondary background.
        if(isLoading){
            Column(modifier = Modifier
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .fillMaxSize()
                .defaultMinSize(minHeight = 135.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center) {
                GenericIndeterminantLoadingSpinner()
            }
        }else{
            // If no current account has been emitted yet, this branch renders nothing rather than
            // a partial page.
            currentAccount?.let {
                ConfirmationContent(
                    onNavigateUp = onNavigateUp,
                    account = it,
                    amount = amount,
                    onCancel = onCancel,
                    onNavigateNext = {viewModel.handleAction(AccountTopUpAction.InitPayment)}
                )
            }
        }
    }else if (state is AccountTopUpState.LoadPaymentUI){
        // The cast is needed because state is a delegated property, so the is check above does not
        // smart-cast it.
        val sessionId = (state as AccountTopUpState.LoadPaymentUI).sessionId
        // The same session id is forwarded to onPaymentComplete on success. A cancelled payment
        // reuses the caller's onCancel.
        PaymentWebViewScreen(
            viewModel = viewModel,
            sessionId = sessionId,
            onCancel = onCancel,
            onPaymentSuccess = {
                Timber.d("Payment Success")
                onPaymentComplete(sessionId)
            },
            onPaymentCancelled = {
                Timber.d("Payment Cancelled")
                onCancel()
            }
        )

    }else if(state is AccountTopUpState.Error){
        // The message is always the session-loading error string, whatever caused the Error state.
        // Only dismissal talks back to the view model, by sending ClearError.
        Error(
            message = stringResource(R.string.error_loading_session),
            onDismiss = {viewModel.handleAction(AccountTopUpAction.ClearError)},
            onConfirm = { }
        )
    }
}

/**
 * Confirmation page laid out as a Scaffold. The top bar holds only a back button wired to
 * onNavigateUp, and the bottom bar holds Cancel and Proceed. The scrollable body lists the target
 * account, its balance, the formatted amount and a disclaimer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConfirmationContent(
    onNavigateUp: () -> Unit,
    account: AccountUI,
    amount: String,
    onCancel: () -> Unit,
    onNavigateNext: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        NavigationBackIconUI()
                    }
                },
                colors = TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both buttons carry weight 1f, so they split the row width equally after the 8dp
                // spacer between them.
                Row {
                    OutlinedButton(
                        onClick = onCancel, modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                    Spacer(Modifier.width(8.dp))
                    // Proceed calls onNavigateNext, which the caller above maps to the InitPayment
                    // action. The page itself does not change state.
                    TCButton(
                        text = stringResource(R.string.proceed),
                        onClick = onNavigateNext,
                        modifier = Modifier.weight(1f),
                        containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
                    )
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxHeight()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.add_money_review_transaction),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleNormal
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.deposit_to),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TCIcon(
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                                RoundedCornerShape(16.dp)
                            ),
                        imageVector = Icons.Default.AttachMoney,
                        tint = Color.White,
                        contentDescription = "Currency Icon"
                    )
                    // A Spacer with only start padding acts as a fixed 16dp horizontal gap between
                    // the icon and the account text.
                    Spacer(Modifier.padding(start = 16.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = account.displayName,
                            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                            fontWeight = FontWeight.Bold
                        )
                        // When the account has no stored value, an empty string is substituted
                        // into the current-balance resource, so the label shows without a figure.
                        Text(
                            text = stringResource(
                                R.string.current_balance,
                                account.storedValue?.balance ?: ""
                            ),
                            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.deposit_amount),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "$ ${
                        String.format(
                            Locale.US,
                            "%.2f",
                            amount.toDouble()
                        )
                    }",
                    color = AddMoneyReviewTransactionScreenDefaults.AmountTextColor,
                    style = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                        fontSize = AddMoneyReviewTransactionScreenDefaults.AmountFontSize,
                        fontWeight = FontWeight.Bold
                    )

                )
                // A weighted spacer sits between the amount and the disclaimer. It takes whatever
                // height the column has left after its other children.
                Spacer(Modifier.weight(1f))
                Text(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = stringResource(R.string.add_money_review_transaction_disclaimer),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                )
            }
        }
    )
}

/**
 * A thin wrapper over TCAlertDialog with a fixed "try again" title and a "close" dismiss label. It
 * passes canDismissInternally as false, so closing the dialog is expected to go through onDismiss.
 */
@Composable
fun Error(
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val title = stringResource(R.string.error_try_again)
    val dismissMessage = stringResource(R.string.close)
    val canDismissInternally = false

    TCAlertDialog(
        title = title,
        message = message,
        dismissMessage = dismissMessage,
        canDismissInternally = canDismissInternally,
        onDismissDialog = onDismiss,
        onConfirmDialog = onConfirm
    )
}
