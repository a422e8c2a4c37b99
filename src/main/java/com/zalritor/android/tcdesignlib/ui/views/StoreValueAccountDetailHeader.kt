/*
 * Lays out an account header inside a ConstraintLayout: the title sits at the top, the state badge
 * sits below it with the type text beside it, an icon sits on the right aligned to the badge, and
 * two right-aligned value rows (balance, then credit limit) each have a left-aligned label.
 * Vertical positions form a chain from title to badge to icon to balance to credit limit, so a
 * taller element shifts everything below it. The whole block is exposed as one accessibility node.
 */
package com.zalritor.android.tcdesignlib.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zalritor.android.tcdesignlib.ui.badge.TCBadge
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon
import com.zalritor.android.tcdesignlib.ui.theme.TCDesignSystemLocalTheme

/**
 * Displays a section containing
 * Store Value Account Title
 * Store Value Account State as a badge
 * Store Value Account Type with its icon
 * Balance and Credit Limit rows
 */
@Composable
@Suppress("FunctionNaming")
fun StoreValueAccountDetailHeader(
    modifier: Modifier,
    accountIconModifier: Modifier = Modifier,
    stateLabel: String,
    accountTitle: String,
    accountTitleStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    accountTypeStyle: TextStyle = MaterialTheme.typography.labelMedium,
    balanceLabelStyle: TextStyle = MaterialTheme.typography.labelSmall,
    balanceStyle: TextStyle = MaterialTheme.typography.labelMedium,
    creditLimitBalanceStyle: TextStyle = MaterialTheme.typography.labelSmall,
    accountType: String,
    balanceLabel: String = "Balance",
    creditLimitLabel: String = "Credit Limit",
    balance: String = "",
    creditLimit: String = "",

    // Account Type Icon
    accountTypeIcon: ImageVector,
    accountTypeIconTint: Color = Color.Unspecified,
    badgeBoarderColor: Color = Color.Unspecified,
    badgeBackgroundFillColor: Color = Color.Unspecified,
    badgeTextColor: Color = Color.Unspecified,
    badgeTextStyle: TextStyle = MaterialTheme.typography.labelSmall) {

    // Merging descendants makes screen readers announce all texts and the icon's "Account Icon"
    // description as one element; the empty lambda adds no extra properties.
    ConstraintLayout(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
    ) {

        // Each reference here must be bound by exactly one constrainAs call below, because other
        // elements link to these same names.
        val (title, type, badge, balanceLabelRef, balanceRef, creditLimitLabelRef, creditLimitRef, icon) =
            createRefs()

        Text(
            text = accountTitle,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 8.dp)
            },
            style = accountTitleStyle,

            )

        TCBadge(
            modifier = Modifier.constrainAs(badge) {
                start.linkTo(parent.start, margin = 8.dp)
                // The badge is anchored to the title's bottom, so a title that wraps onto more
                // lines pushes the badge row and every row after it down.
                top.linkTo(title.bottom, margin = 16.dp)
            },
            text = stateLabel,
            badgeBackgroundFillColor = badgeBackgroundFillColor,
            badgeBoarderColor = badgeBoarderColor,
            textStyle = badgeTextStyle,
            textColor = badgeTextColor
        )

        Text(
            text = accountType,
            modifier = Modifier.constrainAs(type) {
                // Linking both top and bottom to the badge centres the type text vertically on the
                // badge; the equal 8dp margins keep it centred.
                start.linkTo(badge.end, margin = 8.dp)
                top.linkTo(badge.top, margin = 8.dp)
                bottom.linkTo(badge.bottom, margin = 8.dp)
            },
            style = accountTypeStyle,
        )

        TCIcon(
            modifier = accountIconModifier.constrainAs(icon) {
                end.linkTo(parent.end, margin = 8.dp)
                // The icon is centred on the badge the same way the type text is, while its end is
                // pinned to the right edge.
                top.linkTo(badge.top, margin = 8.dp)
                bottom.linkTo(badge.bottom, margin = 8.dp)
            },
            imageVector = accountTypeIcon,
            tint = accountTypeIconTint,
            contentDescription = "Account Icon"
        )

        Text(
            text = balanceLabel,
            modifier = Modifier.constrainAs(balanceLabelRef) {
                start.linkTo(parent.start, margin = 8.dp)
                // The label has no top link, so it follows its value row and shares its bottom
                // edge even when the two text styles have different heights.
                bottom.linkTo(balanceRef.bottom)
            },
            style = balanceLabelStyle,
        )
        Text(
            text = balance,
            modifier = Modifier.constrainAs(balanceRef) {
                end.linkTo(parent.end, margin = 8.dp)
                // The balance row hangs 16dp below the icon rather than the badge, so a large icon
                // moves both value rows down.
                top.linkTo(icon.bottom, margin = 16.dp)

            },
            style = balanceStyle
        )

        Text(
            text = creditLimitLabel,
            modifier = Modifier.constrainAs(creditLimitLabelRef) {
                start.linkTo(parent.start, margin = 8.dp)
                bottom.linkTo(creditLimitRef.bottom)
            },
            style = balanceLabelStyle,
        )

        Text(
            text = creditLimit,
            modifier = Modifier.constrainAs(creditLimitRef) {
                end.linkTo(parent.end, margin = 8.dp)
                // The credit limit is stacked directly under the balance with no margin, and its
                // label follows it through the bottom link.
                top.linkTo(balanceRef.bottom)
            },
            style = creditLimitBalanceStyle
        )

    }
}

/**
 * Renders in night mode at 1.8x font scale, but the theme wraps no content, so the preview is
 * empty.
 */
@Preview(showBackground = false, fontScale = 1.8f, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
@Suppress("EmptyFunctionBlock")
fun AccountDetailHeaderPreview() {
    TCDesignSystemLocalTheme {
    }
}
