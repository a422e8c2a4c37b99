/*
 * Supplies sample AccountsViewState values for Compose previews: the Default state, then a list
 * state holding two sample accounts, one of the COUNT classification and one of the STORE_VALUE
 * classification. A preview that takes this provider as its parameter is rendered once for each
 * value in the sequence, in the order given.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.CountUI
import com.melnofen.transact.android.v2.idx.ui.model.StoredValueUI
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class AccountsViewStateProvider : PreviewParameterProvider<AccountsViewState> {
    /**
     * The sequence is built once, when the provider is created. The COUNT sample leaves
     * storedValue null. The STORE_VALUE sample fills both storedValue and count, so a preview
     * shows whichever parts the list item renders for each classification.
     */
    override val values: Sequence<AccountsViewState> = sequenceOf(
        AccountsViewState.Default,
        AccountsViewState.ShowAccountsListState(
            allAccounts = listOf(
                AccountUI(
                    accountType = AccountTypeClassification.COUNT,
                    accountStatus = AccountStatus.OPEN,
                    displayName = "test",
                    id = "test",
                    depositAllowed = false,
                    accountTypeLabel = "individual",
                    storedValue = null,
                    count = CountUI("10 Meals", "", "", "", "", "", "")
                ),
                AccountUI(
                    accountType = AccountTypeClassification.STORE_VALUE,
                    accountStatus = AccountStatus.OPEN,
                    displayName = "Display name",
                    id = "test",
                    depositAllowed = false,
                    accountTypeLabel = "Individual",
                    storedValue = StoredValueUI(
                        type = "test",
                        balance = "$100",
                        currencyCode = "test",
                        creditLimitAmount = "test"
                    ),
                    count = CountUI("100", "", "", "", "", "", "")
                )
            )
        )
    )
}
