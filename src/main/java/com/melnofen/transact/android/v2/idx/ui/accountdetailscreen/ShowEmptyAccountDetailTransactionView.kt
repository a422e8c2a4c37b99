/*
 * Shows the account detail screen when an account has no transactions, inside a pull-to-refresh
 * container. The caller's header composable comes first, then a transactions title, then an
 * empty-state message built from the given icon and two string resources. All three sit in one
 * scrollable lazy column, which gives the pull gesture content to act on. The caller owns the
 * refresh state and the isRefreshing flag, and this composable only passes them through to
 * PullToRefreshBox.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.EmptyScreen
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

@Suppress("LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowEmptyAccountDetailTransactionView(
    paddingValues: PaddingValues,
    state: PullToRefreshState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    imageVector: ImageVector,
    content: @Composable () -> Unit
) {
    // The scaffold padding is applied to the refresh box itself, so both the refresh indicator and
    // the list are laid out inside those insets.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onRefresh() },
        modifier = Modifier.padding(paddingValues),
        state = state
    ) {
        // fillMaxSize makes the rounded secondary background cover the whole padded area, even
        // when the three items are shorter than the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            item {
                // The caller's composable always takes the first row, above the title, and gets
                // the column's 16dp horizontal content padding.
                content()
            }
            item {
                Text(
                    text = stringResource(id = R.string.transactions),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleLargeBold
                )
            }
            item {
                // The same paddingValues that already pad the refresh box are passed to
                // EmptyScreen a second time.
                EmptyScreen(
                    imageVector,
                    stringResource(id = R.string.nothing_to_see_here),
                    stringResource(id = R.string.empty_transactions_in_account),
                    paddingValues
                )
            }
        }
    }
}
