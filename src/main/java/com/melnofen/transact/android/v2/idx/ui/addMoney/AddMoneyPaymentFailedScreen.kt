/*
 * Shows the outcome screen for a failed add-money deposit, built from a deposit transaction
 * response and a single close callback. A Scaffold puts a back icon in the top bar and a Close
 * button in the bottom bar, and both call the same onCloses lambda, so either one leaves the
 * screen the same way. The body is a scrolling column with an error icon, a heading, a failure
 * message and a details line that puts identifiers from the response into a string resource. The
 * screen keeps no state of its own; everything shown comes from the response, string resources,
 * theme colors and the current clock.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsDepositTransactionResponse
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

import java.util.Date

/**
 * Screen to display when payment fails
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddMoneyPaymentFailedScreen(
    transactionDetails: PaymentsDepositTransactionResponse,
    onCloses: () -> Unit,
) {
    // The Scaffold passes its bar insets in as paddingValues, and the Column applies them first,
    // so the scrolling content stays clear of the top and bottom bars. The back icon wraps
    // onCloses in a lambda while the Close button passes it directly, and both call the same
    // callback.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { onCloses() }
                    ) { NavigationBackIconUI() }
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
            TCButton(
                text = stringResource(
                    R.string.close
                ),
                onClick = onCloses,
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

            // The Column's default horizontal alignment is Start, so this icon uses align to
            // center itself. Its red tint is fixed and does not come from the theme's color
            // scheme.
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = "Payment Failed",
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .size(64.dp)
                    .align(Alignment.CenterHorizontally),
                tint = Color.Red
            )

            // Only this heading is centered; the two texts below keep the Column's start
            // alignment.
            Text(
                text = stringResource(R.string.error_action_needed),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold
                )
            )

            // The general failure message is a fixed resource and does not depend on
            // transactionDetails.
            Text(
                text = stringResource(R.string.transaction_failed_message),
                modifier = Modifier.padding(vertical = 8.dp),
                style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal
                )
            )


            // The format arguments go in this order: customer id, transaction id, reference id,
            // then a Date. They must match the placeholder order in transaction_error_more_info. A
            // null customerId or transactionId becomes an empty string, so a null customer id
            // leaves its slot blank. Date() is read whenever this content composes, so it shows
            // when the screen was drawn, not a time from the response.
            Text(
                text = stringResource(
                    R.string.transaction_error_more_info,
                    transactionDetails.customerId ?: "",
                    transactionDetails.transactionId ?: "",
                    transactionDetails.idxReferenceId,
                    Date()
                ),
                modifier = Modifier.padding(vertical = 8.dp),
                style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
