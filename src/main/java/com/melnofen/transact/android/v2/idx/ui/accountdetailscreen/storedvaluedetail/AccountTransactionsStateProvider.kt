package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnofen.transact.android.v2.idx.ui.model.DebitCredit
import com.melnofen.transact.android.v2.idx.ui.model.TransactionUI
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsState

/**
 * Sample data provider for showing sample transactions in preview mode.
 */
class AccountTransactionsStateProvider:PreviewParameterProvider<AccountTransactionsState> {
    /**
     * Each value renders as its own preview: first the Default state, then a list of four
     * transactions. The first is the only debit and has a long description, so line wrapping shows
     * up. The rest are credits dated in 2024, 2023 and 2022, so rows from different years appear
     * side by side. In the last two, date and postDateTime fall on different
     * days. All amounts and dates are ready-made display strings, so nothing here is parsed or
     * calculated.
     */
    override val values: Sequence<AccountTransactionsState> =
        sequenceOf(
            AccountTransactionsState.Default,
            AccountTransactionsState.ShowAccountTransactions(
                listOf(
                    TransactionUI(
                        accountBalance = "$100",
                        amount = "$30",
                        credentialTypeName = "Test credential type",
                        currencyCode = "US",
                        debitCredit = DebitCredit.DEBIT,
                        description = "A relatively long long long long long Transaction Description",
                        date = "2024-08-28T11:03:29.929377700Z",
                        time = "14:15",
                        postDateTime = "2024-08-28T11:03:29.929377700Z"
                    ),
                    TransactionUI(
                        accountBalance = "$70",
                        amount = "$30",
                        credentialTypeName = "Test credential type",
                        currencyCode = "US",
                        debitCredit = DebitCredit.CREDIT,
                        description = "Transaction Description",
                        date = "2024-08-28T11:03:29.929377700Z",
                        time = "14:15",
                        postDateTime = "2024-08-28T11:03:29.929377700Z"
                    ),
                    TransactionUI(
                        accountBalance = "$70",
                        amount = "$30",
                        credentialTypeName = "Test credential type",
                        currencyCode = "US",
                        debitCredit = DebitCredit.CREDIT,
                        description = "Transaction Description",
                        date = "2023-08-27T11:03:29.929377700Z",
                        time = "14:15",
                        postDateTime = "2023-08-28T11:03:29.929377700Z"
                    ),
                    TransactionUI(
                        accountBalance = "$70",
                        amount = "$30",
                        credentialTypeName = "Test credential type",
                        currencyCode = "US",
                        debitCredit = DebitCredit.CREDIT,
                        description = "Transaction Description",
                        date = "2022-08-27T11:03:29.929377700Z",
                        time = "14:15",
                        postDateTime = "2022-08-28T11:03:29.929377700Z"
                    )
                )
            )
        )

}
