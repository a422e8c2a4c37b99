/*
 * Builds the lazy list body of the stored value detail screen. An invocable taking a LazyListScope
 * emits a caller-supplied composable, a "Transactions" title, and then the transactions grouped by
 * formatted post date, each group under a sticky header. TransactionItemView draws each row,
 * choosing debit or credit colouring and signing the amount. Every transaction must be a
 * TransactionUI, or the casts throw.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnofen.transact.android.v2.idx.ui.model.DebitCredit
import com.melnofen.transact.android.v2.idx.ui.model.TransactionUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.formatDateTime
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsState
import com.melnofen.transact.android.v2.idx.viewmodels.ITransactionUI
import com.zalritor.android.tcdesignlib.ui.views.StoreValueTransactionRow

/**
 * Holds the state whose transactions are listed and the composable shown above them; both are read
 * each time the list body is built.
 */
internal class TransactionListContent(
    private val transactionState: AccountTransactionsState.ShowAccountTransactions,
    private val content: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The opt-in is needed because stickyHeader is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // Items are added in call order, so content comes first, then the title, then the dated
        // groups; with no transactions only the first two appear.
        with(scope) {
            item {
                content()
            }
            item {
                Text("Transactions", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            // Transactions are grouped under a sticky header per formatted post date
            transactionState.transactions.map { it as TransactionUI }
                .groupBy { formatDateTime(it.postDateTime) }
                .forEach { (date, transactions) ->
                    stickyHeader {
                        // The header shows the formatted date key; groupBy keeps first-seen key
                        // order, so groups follow the list order rather than a sorted date order.
                        Text(text = date, modifier = Modifier.padding(8.dp))
                    }
                    // Each transaction in the group becomes one lazy item.
                    items(transactions) { transaction ->
                        TransactionItemView(transaction)
                    }
                }
        }
    }
}

/**
 * One stored value transaction row: description, time, signed amount and the balance after it.
 * The transaction must be a TransactionUI, or the cast throws.
 */
@Composable
fun TransactionItemView(transaction: ITransactionUI) {
    val transaction = transaction as TransactionUI
    // Only DEBIT counts as outgoing; any other value is styled as incoming.
    val isDebit = transaction.debitCredit == DebitCredit.DEBIT
    // Debits get a leading minus, so an amount of 12.50 shows as -12.50; credits show unchanged.
    val amount = if (isDebit) "-${transaction.amount}" else transaction.amount
    // Both branches use bold titleNormal and differ only in the outgoing or incoming colour.
    val amountTextStyle = if (isDebit) {
        TransactEAccountsAndroidTheme.typography.titleNormal.copy(
            color = TransactEAccountsAndroidTheme.colorScheme.outGoingAmountColor,
            fontWeight = FontWeight.Bold,
        )
    } else {
        TransactEAccountsAndroidTheme.typography.titleNormal.copy(
            color = TransactEAccountsAndroidTheme.colorScheme.inComingAmountColor,
            fontWeight = FontWeight.Bold,
        )
    }
    // The balance gets a fixed prefix, so an accountBalance of 40.00 shows as "Balance: 40.00";
    // the time and the balance share the subtext style.
    StoreValueTransactionRow(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground, RoundedCornerShape(8.dp))
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        transactionTitle = transaction.description,
        transactionTime = transaction.time,
        transactionAmount = amount,
        balanceAmount = "Balance: ${transaction.accountBalance}",
        titleStyle = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            fontWeight = FontWeight.Bold,
        ),
        transactionTimeStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
            color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
        ),
        transactionAmountTextStyle = amountTextStyle,
        accountBalanceTextStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
            color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
        )
    )
}
