/*
 * Draws a full-width add money button that, when tapped, passes the account it was given back to
 * the caller through addMoneyClicked.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

@Composable
fun AddMoneyButton(
    modifier: Modifier,
    addMoneyClicked: (AccountUI) -> Unit,
    accountUI: AccountUI
) {
    // The 16dp padding comes before the size modifiers, so the button itself is 49dp tall inside
    // an 81dp slot and fills whatever width is left after the 32dp horizontal inset.
    TCButton(
        text = stringResource(R.string.add_money),
        onClick = { addMoneyClicked(accountUI) },
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(49.dp),
        containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
    )
}
