/*
 * Builds row content for a lazy organisation list: each index picks an organisation, shown as a
 * tappable name over a thin divider, with taps routed through OrganisationClickAction. All rows
 * share itemsInSection, so each reports the same first site slug.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.network.models.Site
import com.melnofen.transact.android.v2.idx.network.models.UserOrganisation
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * Creates organisation item content
 */
fun organisationItemContent(
    organizations: List<UserOrganisation>,
    onOrganisationSelected: (String, String, String) -> Unit,
    itemsInSection: List<Site>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val org = organizations[index]
    Column {
        // Clickable comes before padding, so the tap area includes the 25dp vertical padding, and
        // the row spans the full width.
        val menuItem = Modifier
            .clickable(onClick = OrganisationClickAction(onOrganisationSelected, org, itemsInSection))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 25.dp)
        // The start inset comes after the click modifier, so the text is indented 8dp without
        // shrinking the tap area.
        val itemText = menuItem
            .padding(start = 8.dp)
        val organisationLabel = TransactEAccountsAndroidTheme.typography.labelNormal

        Text(
            modifier = itemText,
            text = org.name,
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            style = organisationLabel
        )
        // Inset 8dp to line up with the text's start padding.
        HorizontalDivider(
            modifier = Modifier.padding(start = 8.dp),
            thickness = 0.5.dp
        )
    }
}
