/*
 * Shows the confirmation screen after a deposit, with a check icon, a title and a message that
 * includes the deposited amount and the account name. A Scaffold places a back arrow in the top
 * bar and a close button in the bottom bar, and both call the same completion callback. The body
 * is a scrollable column. The screen holds no state of its own and takes all its data from the
 * caller.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsDepositTransactionResponse
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import java.util.Locale

/**
 * Of transactionDetails, only the amount field is read, and accountName is only inserted into the
 * message text. onComplete is called both by the back arrow and by the close button, so the caller
 * alone decides what leaving this screen does, such as navigating or clearing state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSuccessScreen(
    accountName : String,
    transactionDetails : PaymentsDepositTransactionResponse,
    onComplete: () -> Unit
) {
    // The Scaffold gives the content the paddingValues of its bars. The column applies them before
    // its background and scroll, so scrolled text never slides under the top bar or the fixed
    // close button.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { onComplete() }) {
                        // The auto-mirrored arrow is flipped in right-to-left layouts. The back
                        // label from resources lets screen readers announce the button.
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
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
            TCButton(
                text = stringResource(R.string.close),
                onClick = onComplete,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .padding(16.dp),
                containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = stringResource(R.string.content_description_deposit_completed),
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .size(64.dp)
                    .align(Alignment.CenterHorizontally),
                tint = PaymentSuccessScreenDefaults.AmountTextColor
            )
            // This spacer adds to the icon's 16dp bottom padding, so the icon and the title are
            // 40dp apart.
            Spacer(modifier = Modifier.height(24.dp))

            // Title
            Text(
                text = stringResource(R.string.deposit_successful),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // With the message's own 8dp vertical padding, this spacer leaves a 16dp gap between
            // the title and the message.
            Spacer(modifier = Modifier.height(8.dp))
            // The amount is converted to a double and formatted with Locale.US and "%.2f". The
            // decimal separator is therefore always a point, whatever the device locale, and the
            // value is rounded to two places with no grouping, so 25.5 gives "$25.50" and 1234.567
            // gives "$1234.57". The escaped "\$" adds a literal dollar sign before the number. The
            // amount string and accountName are passed to the resource in that order as its format
            // arguments.
            Text(
                text = stringResource(
                    R.string.your_deposit_into_has_been_successfully_processed,
                    "\$${String.format(Locale.US, "%.2f", transactionDetails.amount.toDouble())}",
                    accountName
                ),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterHorizontally),
                style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}
