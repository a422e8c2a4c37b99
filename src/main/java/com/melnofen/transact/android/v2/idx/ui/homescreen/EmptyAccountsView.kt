/*
 * Draws a stateless column with a warning icon, a title, a centred message and a full-width retry
 * button. The caller supplies the outer padding and the retry callback. Pressing the button only
 * invokes that callback, so any reloading and any switch away from this view happen in the caller.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

@Composable
fun EmptyAccountsView(paddingValues: PaddingValues, onRetry: () -> Unit) {
    // Padding is applied before fillMaxSize, so the column fills only the space left inside the
    // caller's insets. Arrangement.Top keeps the content at the top instead of centring it
    // vertically.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text below
        // carries the meaning.
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Strings are read from resources through the current context, so they follow the device
        // locale.
        Text(
            text = LocalContext.current.getString(R.string.account_detail_error),
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            style = TransactEAccountsAndroidTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxWidth gives the text the whole row, minus 8dp on each side, so TextAlign.Center
        // centres every wrapped line across the screen.
        Text(
            text = LocalContext.current.getString(R.string.account_list_error_message),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            style = TransactEAccountsAndroidTheme.typography.labelNormal,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The button spans the full width at a fixed 49dp height, and onClick passes straight
        // through to onRetry.
        TCButton(
            text = LocalContext.current.getString(R.string.account_detail_retry),
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp),
            containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
