package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * Plain label in the theme's label style and primary text colour; text past maxLines ends in an
 * ellipsis.
 */
@Composable
fun TransactEAccountsAndroidLabel(
    text: String,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        style = TransactEAccountsAndroidTheme.typography.labelNormal,
        minLines = minLines,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}
