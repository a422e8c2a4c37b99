/*
 * Shows the add-money payment result as a loading spinner, a success screen or a failure screen,
 * chosen by the view model's state stream. On each resume the screen sends OnStart with the
 * session id, and the message-spinner state sends Retry for the same session. Both spinner
 * variants share one PaymentSpinner layout, and LongMessage adds the extra text only for the
 * message variant.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AddMoneyPaymentTransactionViewModel

@Composable
fun PaymentTransactionScreen(
    sessionId: String,
    accountTopUpViewModel: AccountTopUpViewModel,
    viewModel: AddMoneyPaymentTransactionViewModel,
    onComplete: () -> Unit,
) {
    // Lifecycle-aware collection pauses while the screen is not started, and Default, a plain
    // spinner, is shown until the stream emits.
    val state by viewModel.stateStream.collectAsStateWithLifecycle(
        initialValue = AddMoneyPaymentTransactionViewModel.State.Default
    )

    // Used only for the success screen's account name; a null account yields an empty string.
    val selectedAccount = accountTopUpViewModel.currentAccount.collectAsState()

    // Runs on every resume, not just on first composition, so returning from the background sends
    // OnStart again with the same session id.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.handleAction(AddMoneyPaymentTransactionViewModel.Action.OnStart(sessionId))
    }

    // Handle each state
    when (state) {
        AddMoneyPaymentTransactionViewModel.State.Default -> SpinnerWithTitle()
        AddMoneyPaymentTransactionViewModel.State.ShowSpinnerWithMessage -> {
            SpinnerWithTitleAndMessage()
            // Keyed on sessionId, so Retry is sent once each time this branch enters composition.
            // If the state leaves ShowSpinnerWithMessage and later returns, the effect restarts
            // and sends another Retry.
            LaunchedEffect(sessionId) {
                viewModel.handleAction(AddMoneyPaymentTransactionViewModel.Action.Retry(sessionId))
            }
        }
        is AddMoneyPaymentTransactionViewModel.State.ShowSuccessScreen -> {
            // The explicit cast is needed because state is a delegated property, which Kotlin
            // cannot smart-cast after the is-check.
            PaymentSuccessScreen(
                selectedAccount.value?.displayName.orEmpty(),
                (state as AddMoneyPaymentTransactionViewModel.State.ShowSuccessScreen).transactionResponse,
                onComplete
            )
        }
        is AddMoneyPaymentTransactionViewModel.State.ShowErrorScreen -> {
            AddMoneyPaymentFailedScreen(
                (state as AddMoneyPaymentTransactionViewModel.State.ShowErrorScreen).transactionResponse,
                onComplete
            )
        }
        // These states draw nothing in this composable.
        AddMoneyPaymentTransactionViewModel.State.GenericTransactionError -> {}
        else -> {}
    }
}

@Composable
private fun SpinnerWithTitle() {
    PaymentSpinner(SpinnerType.WITH_TITLE)
}

@Composable
private fun SpinnerWithTitleAndMessage() {
    PaymentSpinner(SpinnerType.WITH_TITLE_AND_MESSAGE)
}

/**
 * The layout is a full-screen, centered column holding the spinner, a 16dp gap and the title. The
 * type only decides whether LongMessage adds text underneath.
 */
@Composable
private fun PaymentSpinner(type: SpinnerType) {
    Box(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenericIndeterminantLoadingSpinner()
            Spacer(modifier = Modifier.height(16.dp))
            androidx.compose.material3.Text(
                text = stringResource(id = R.string.transaction_Screen_spinner_title),
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.titleNormal
            )
            LongMessage(type)
        }
    }
}

@Composable
private fun LongMessage(type: SpinnerType) {
    // WITH_TITLE renders nothing here, so only the message variant gets the centered, full-width
    // text.
    if (type == SpinnerType.WITH_TITLE_AND_MESSAGE) {
        Text(
            text = stringResource(id = R.string.transaction_Screen_spinner_message),
            modifier = Modifier
                .fillMaxWidth(),
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            textAlign = TextAlign.Center,
            style = TransactEAccountsAndroidTheme.typography.labelNormal
        )
    }
}
