/*
 * Shows an account detail screen that has no transactions, inside a pull-to-refresh container. The
 * caller supplies the refresh state and callback, a header composable drawn as the first list
 * item, and the icon for the empty placeholder. An add-money button is laid over the bottom of the
 * list only when the caller allows it.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.EmptyScreen
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

@Composable
fun ShowEmptyAccountDetailTransactionView(
    paddingValues: PaddingValues,
    state: PullToRefreshState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    imageVector: ImageVector,
    content: @Composable () -> Unit,
    isAddMoneyAllowed: Boolean,
    accountUI: AccountUI,
    addMoneyClicked: (AccountUI) -> Unit
) {
    // Scaffold padding is applied to the whole refresh container here, and the same values are
    // passed again to EmptyScreen below.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.padding(paddingValues),
        state = state,
    ) {
        // The Box lets the button sit on top of the list instead of taking its own row.
        Box(modifier = Modifier.fillMaxSize()) {
            // The 70 dp bottom content padding keeps space below the last item, where the button
            // is aligned. That space stays even when the button is hidden.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        shape = RoundedCornerShape(8.dp)
                    ), contentPadding =
                    PaddingValues(start = 16.dp, end = 16.dp, bottom = 70.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                item {
                    content()
                }
                // With the 4 dp spacing between items, this gives 4 + 16 + 4 = 24 dp between the
                // header and the placeholder.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    EmptyScreen(
                        imageVector = imageVector,
                        titleText = stringResource(id = R.string.nothing_to_see_here),
                        subText = stringResource(id = R.string.empty_transactions_in_account),
                        innerPadding = paddingValues
                    )
                }
            }
            // A click passes the given accountUI back through addMoneyClicked.
            if (isAddMoneyAllowed) {
                AddMoneyButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    addMoneyClicked = addMoneyClicked,
                    accountUI = accountUI
                )
            }
        }
    }
}
