package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.StoredValueUI
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailState

/**
 * Sample data provider for previewing the stored value account header.
 */
class AccountsDetailViewStateProvider:PreviewParameterProvider<AccountDetailState> {
    /**
     * Renders the Default state and then a stored-value account header. The long display name and
     * null count show how the header handles them, and addMoneyVisibility is true so
     * the add money option appears.
     */
    override val values: Sequence<AccountDetailState> =
        sequenceOf(
            AccountDetailState.Default,
            AccountDetailState.ShowAccountHeader(
                accountUI = AccountUI(
                    id = "test",
                    accountType = AccountTypeClassification.STORE_VALUE,
                    accountStatus = AccountStatus.OPEN,
                    displayName = "A very long display name",
                    depositAllowed = false,
                    accountTypeLabel = "individual",
                    count = null,
                    storedValue = StoredValueUI(
                        type = "test",
                        currencyCode = "test",
                        creditLimitAmount = "$5000",
                        balance = "$100"
                    )
                ),
                addMoneyVisibility = true)
        )
}
