/*
 * Draws an empty-state block as a centred column. It shows an icon picked from typeString, then
 * headerText in the title style, then descriptionText in the subtext colour, all centre-aligned.
 */
package com.melnofen.transact.android.v2.idx.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * Centred "no records" message: an icon for the kind of record (typeString, e.g. "credential"),
 * a header and a description.
 */
@Composable
fun TCNoRecordsFound(
    modifier: Modifier = Modifier,
    headerText: String,
    descriptionText: String,
    typeString: String
) {
    // fillMaxWidth is added after the caller's modifier; Arrangement.Center only has an effect
    // when that modifier gives the column more height than its content.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the exact, case-sensitive value "credential" selects the card icon; any other value
        // gets the info icon. The icon is decorative and has no content description, and 16 dp of
        // padding below separates it from the header.
        Icon(
            imageVector = if (typeString == "credential") Icons.Default.CreditCard else Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .size(49.dp),
            tint = TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary
        )
        Text(
            text = headerText,
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            textAlign = TextAlign.Center,
            style = TransactEAccountsAndroidTheme.typography.titleNormal
        )
        // Vertical padding of 8 dp spaces the description from the header.
        Text(
            text = descriptionText,
            modifier = Modifier.padding(vertical = 8.dp),
            color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
            textAlign = TextAlign.Center,
            style = TransactEAccountsAndroidTheme.typography.labelNormal
        )
    }
}
