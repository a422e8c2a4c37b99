/*
 * Renders a full-size placeholder with an icon, a title and a subtitle stacked and centered, using
 * the app theme's colors and typography. The column fills the space left inside the caller's
 * padding and paints the secondary background, so a caller such as a Scaffold passes its
 * innerPadding to keep the content clear of bars.
 */
package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * innerPadding defaults to zero, so without it the column starts at the parent's edges.
 */
@Composable
fun EmptyScreen(
    imageVector: ImageVector,
    titleText: String,
    subText: String,
    innerPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Padding comes before background in the modifier chain, so the padded margin stays unpainted
    // and only the inner area gets the secondary background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so screen readers skip the icon and read only the two texts.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .size(49.dp),
            tint = TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary
        )
        Text(
            text = titleText,
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            textAlign = TextAlign.Center,
            style = TransactEAccountsAndroidTheme.typography.titleNormal
        )
        // The 8 dp vertical padding spaces the subtitle off the title above it and the bottom of
        // the group.
        Text(
            text = subText,
            modifier = Modifier.padding(vertical = 8.dp),
            color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
            textAlign = TextAlign.Center,
            style = TransactEAccountsAndroidTheme.typography.labelNormal
        )
    }
}
