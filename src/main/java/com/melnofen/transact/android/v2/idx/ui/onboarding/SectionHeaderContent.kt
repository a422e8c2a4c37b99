/*
 * Builds a header row for a lazy list section: a full-width band on the secondary background
 * colour, with the section title uppercased in the title style. The background is applied before
 * both paddings, so the colour also fills the 12dp vertical and 8dp start insets.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

import java.util.Locale

/**
 * Creates sticky section header content
 */
fun sectionHeaderContent(section: String): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp)
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT keeps uppercasing independent of the device locale, so titles render the
        // same on every device.
        Text(
            text = section.uppercase(Locale.ROOT),
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            style = TransactEAccountsAndroidTheme.typography.titleNormal
        )
    }
}
