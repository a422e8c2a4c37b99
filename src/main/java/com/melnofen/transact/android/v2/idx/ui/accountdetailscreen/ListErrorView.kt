/*
 * Renders the error state of a transactions list as a scrollable LazyColumn. The caller's content
 * comes first, followed by a centered block with a heading, a warning icon, an error title and
 * message read from string resources, and a retry button. The only signal flowing back out is the
 * onRetry callback, fired when the button is tapped; the view keeps no state of its own.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

/**
 * Stateless: what is shown depends only on paddingValues, content and the theme, so recomposing
 * with the same arguments gives the same layout.
 */
@Composable
fun TransactionsErrorView(
    paddingValues: PaddingValues,
    content: @Composable () -> Unit,
    onRetry: () -> Unit
){
    // Modifier order matters: padding is applied first, so the secondary background with its 8dp
    // rounded corners is drawn inside the caller's padding rather than under it.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Putting content in its own item makes it scroll together with the error block, and the
        // 4dp spacedBy gap separates the two items.
        item {
            content()
        }
        item {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The heading is a literal rather than a string resource, so it is not localized
                // along with the other texts.
                Text(text = "Transactions",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleLargeBold
                )
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = LocalContext.current.getString(R.string.account_detail_error),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    style = TransactEAccountsAndroidTheme.typography.titleSmall)
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = LocalContext.current.getString(R.string.account_detail_error_message),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    textAlign = TextAlign.Center,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Arguments are positional: label, click handler, modifier. onRetry is passed
                // through unchanged, so any reload happens in the caller.
                TCButton(
                    LocalContext.current.getString(R.string.account_detail_retry),
                    onRetry,
                    Modifier
                        .fillMaxWidth()
                        .height(49.dp),
                    containerColor =  TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                )
                // Leaves an 8dp gap below the button at the end of the list.
                Spacer(modifier = Modifier.height(8.dp))
            }


        }
    }
}
