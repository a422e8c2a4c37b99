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
     * null friendlyName show how the header handles them, and shouldShowAddMoneyOption is true so
     * the add money option appears.
     */
    override val values: Sequence<AccountDetailState> =
        sequenceOf(
            AccountDetailState.Default,
            AccountDetailState.ShowAccountHeader(
                accountUI = AccountUI(
                    accountId = "test",
                    classification = AccountTypeClassification.STORE_VALUE,
                    status = AccountStatus.OPEN,
                    displayName = "A very long display name",
                    allowsLimits = false,
                    type = "individual",
                    friendlyName = null,
                    storedValueDetail = StoredValueUI(
                        uploadDetail = "test",
                        uploadLimit = "test",
                        uploadAmount = "$5000",
                        beginningBalance = "$100"
                    )
                ),
                shouldShowAddMoneyOption = true)
        )
}
