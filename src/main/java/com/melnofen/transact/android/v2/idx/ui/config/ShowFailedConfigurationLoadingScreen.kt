/*
 * Shows a full-screen Compose view for a failed configuration load. While isLoading is true it
 * shows only a centered indeterminate spinner. Otherwise it shows a warning icon, a fixed heading,
 * the caller's error text and a retry button. The caller holds all the state and supplies onRetry,
 * so a new isLoading value on recomposition is what switches between the two layouts. Both layouts
 * fill the screen with the same secondary background, so only the centered content changes.
 */
package com.melnofen.transact.android.v2.idx.ui.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

@Composable
fun ShowFailedConfigurationLoadingScreen(
    isLoading: Boolean,
    errorMessage: String,
    onRetry: () -> Unit
) {
    // Only isLoading picks the layout, and errorMessage is ignored while loading. An empty message
    // still gives the error layout, with a blank detail line.
    if (!isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding comes after size, so it is taken from inside the 90.dp box: the icon
            // draws in a 90 by 74 dp area with 16.dp below it.
            Image(
                painter = painterResource(id = R.drawable.warning_icon),
                contentDescription = stringResource(id = R.string.error),
                modifier = Modifier
                    .size(90.dp)
                    .padding(bottom = 16.dp),
                colorFilter = ColorFilter.tint(TransactEAccountsAndroidTheme.colorScheme.iconImageColor),
            )
            Text(
                text = stringResource(id = R.string.configuration_error),
                modifier = Modifier.padding(bottom = 16.dp),
                style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                ),
            )
            // The text is centered because caller-supplied messages may wrap, and fontSize
            // overrides labelSmall's size with 14.sp.
            Text(
                text = errorMessage,
                modifier = Modifier.padding(bottom = 16.dp),
                textAlign = TextAlign.Center,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
                    fontSize = 14.sp
                )
            )
            // Padding comes after fillMaxWidth, so the 49.dp-tall button spans the full width less
            // 16.dp on each side.
            TCButton(
                text = stringResource(id = R.string.retry),
                onClick = { onRetry() },
                modifier = Modifier
                    .height(49.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
            )
        }
    } else {
        ShowIntermediateScreen()
    }
}

@Composable
fun ShowIntermediateScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner is the only child, so the column's centering places it in the middle of the
        // screen.
        GenericIndeterminantLoadingSpinner(
            modifier = Modifier.size(49.dp)
        )
    }
}
