/*
 * Draws a section label row inside a lazy list: a full-width row on the theme's secondary
 * background, with the section text uppercased in bold labelLarge style and subtext color. invoke
 * is an extension on LazyItemScope, so it can only be called from a lazy item's content lambda.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

private class SectionStickyHeader(
    private val section: String
) {
    @Composable
    fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 0.dp)
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Kotlin's uppercase() does not depend on the device locale, so "pending" always
            // becomes "PENDING".
            val uppercaseSection: String = section.uppercase()

            // copy keeps every other labelLarge attribute and only overrides the weight.
            val labelLargeStyleBold: TextStyle = TransactEAccountsAndroidTheme
                .typography
                .labelLarge
                .copy(fontWeight = FontWeight.Bold)

            Text(
                text = uppercaseSection,
                color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
                style = labelLargeStyleBold
            )
        }
    }
}
