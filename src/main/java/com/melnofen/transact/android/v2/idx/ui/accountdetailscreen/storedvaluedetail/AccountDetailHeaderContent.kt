/*
 * Wraps the account detail header as a composable lambda object; invoking it renders
 * AccountDetailHeaderView with the account, the detail state's current value, and padding derived
 * from innerPadding.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailState

private class AccountDetailHeaderContent(
    private val accountUI: AccountUI,
    private val innerPadding: PaddingValues,
    private val accountDetailState: State<AccountDetailState>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AccountDetailHeaderView(
            accountUI,
            accountDetailState.value,
            PaddingValues(
                horizontal = 0.dp,
                vertical = innerPadding.calculateTopPadding()
            )
        )
    }
}
