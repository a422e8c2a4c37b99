/*
 * Draws an account summary card: a title, a status badge, an icon and a balance, all placed inside
 * a ConstraintLayout that sits in a rounded Card. The accountType string decides two things. It
 * decides whether the account-type label is shown, and which default icon is used. Both checks
 * compare it against the exact, case-sensitive value "STORE_VALUE", and any other value takes the
 * meal-plan path. The two previews call AccountsRow once for each path, inside
 * TCDesignSystemLocalTheme.
 */
package com.zalritor.android.tcdesignlib.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.RestaurantMenu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalritor.android.tcdesignlib.ui.badge.TCBadge
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon
import com.zalritor.android.tcdesignlib.ui.theme.TCDesignSystemLocalTheme

/**
 * Each modifier parameter reaches a different layer. containerModifier goes to the Card, modifier
 * to the ConstraintLayout, and badgeModifier, tcIconModifier and labelTextModifier go to their own
 * children, where constrainAs is chained onto them.
 */
@Composable
fun AccountsRow(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
    tcIconModifier: Modifier = Modifier,
    labelTextModifier: Modifier = Modifier,
    titleLabel: String,
    titleLabelTextStyle: TextStyle = MaterialTheme.typography.displayLarge,
    titleLabelTextColor: Color = Color.Red,
    accountTypeLabel: String = "Individual",
    accountType: String = "STORE_VALUE",
    accountTypeLabelFontStyle: TextStyle = MaterialTheme.typography.labelSmall,
    accountTypeLabelColor: Color = Color.Black,
    labelFontStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    balanceLabel: String,
    balanceLabelTectColor: Color = Color.Black,
    stateLabel: String,
    iconColor: Color = Color(0xFFE7F1FF),
    iconTint: Color = Color.White,
    iconSize: Dp = 29.dp,
    iconImageSize: Dp = 16.dp,
    badgeBackgroundFillColor: Color,
    badgeBoarderColor: Color,
    badgeTextColor: Color = Color.White,
    badgeTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
    storeValueIcon: ImageVector? = null,
    mealPlanIcon: ImageVector? = null

) {
    // The Card has 18dp rounded corners and a 2dp resting elevation, and it takes its size from
    // containerModifier.
    Card(
        modifier = containerModifier,
        shape = RoundedCornerShape(18.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
    ) {
        // fillMaxHeight stretches the layout to the height the Card allows, so the bottom-anchored
        // badge and balance sit at the card's lower edge.
        ConstraintLayout(
            modifier = modifier
                .fillMaxHeight()
        ) {
            // The five references are matched to children by constrainAs. The info reference is
            // bound only on the STORE_VALUE path.
            val (title, info, state, balance, icon) = createRefs()

            Text(
                modifier = Modifier
                    .background(Color.Transparent)
                    .constrainAs(title) {
                        // The title's top and bottom are both linked, so it is centred between the
                        // card top (16dp in) and the badge top (8dp above).
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 8.dp)
                        end.linkTo(icon.start, margin = 8.dp)
                        bottom.linkTo(state.top, margin = 8.dp)
                        // fillToConstraints makes the title exactly as wide as the gap between the
                        // left margin and the icon, so long text wraps instead of running under
                        // the icon.
                        width = Dimension.fillToConstraints
                    },
                text = titleLabel,
                color = titleLabelTextColor,
                textAlign = TextAlign.Start,
                style = titleLabelTextStyle
            )
            // The account type label is only shown for stored value accounts
            if (accountType == "STORE_VALUE") {
                // The info label is centred vertically between the title's bottom and a point 2dp
                // above the badge.
                Text(
                    modifier = Modifier
                        .constrainAs(info) {
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start, margin = 8.dp)
                            bottom.linkTo(state.top, margin = 2.dp)
                        },
                    text = accountTypeLabel,
                    color = accountTypeLabelColor,
                    style = accountTypeLabelFontStyle
                )
                // The badge sits 8dp from the left and 16dp above the bottom. The title's bottom
                // link targets the state reference, which is why the badge is bound on both paths.
                TCBadge(
                    modifier = badgeModifier
                        .constrainAs(state) {
                            start.linkTo(parent.start, margin = 8.dp)
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        },
                    stateLabel,
                    badgeBackgroundFillColor,
                    badgeBoarderColor,
                    badgeTextStyle,
                    badgeTextColor,
                )
            } else {
                // This badge has the same placement as on the stored-value path, so the title
                // stays anchored when the info label is absent.
                TCBadge(
                    modifier = badgeModifier
                        .constrainAs(state) {
                            start.linkTo(parent.start, margin = 8.dp)
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        },
                    stateLabel,
                    badgeBackgroundFillColor,
                    badgeBoarderColor,
                    badgeTextStyle,
                    badgeTextColor,
                )
            }

            // An icon passed in by the caller wins over the default. For example, accountType
            // "MEAL_PLAN" with mealPlanIcon null resolves to Icons.Filled.RestaurantMenu.
            val iconVector = if (accountType == "STORE_VALUE") {
                storeValueIcon ?: Icons.Filled.AttachMoney
            } else {
                mealPlanIcon ?: Icons.Filled.RestaurantMenu
            }
            // The caller's tcIconModifier gives the icon box its size, shape and background.
            TCIcon(
                modifier = tcIconModifier
                    .constrainAs(icon) {
                        // Linking to both the top and bottom of the title centres the icon on the
                        // title's height, nudged by the 4dp top margin, and pins it flush to the
                        // right edge.
                        top.linkTo(title.top, margin = 4.dp)
                        bottom.linkTo(title.bottom)
                        end.linkTo(parent.end, margin = 0.dp)
                    },
                imageVector = iconVector,
                tint = iconTint
            )

            // The balance is anchored to the bottom-right corner. Because padding is chained after
            // constrainAs, the visible text ends up 8dp from the right and 4 + 8 = 12dp above the
            // bottom.
            Text(
                modifier = labelTextModifier
                    .constrainAs(balance) {
                        end.linkTo(parent.end, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 4.dp)
                    }
                    .padding(8.dp),
                text = balanceLabel,
                color = balanceLabelTectColor,
                style = labelFontStyle

            )

        }
    }
}

/**
 * This preview takes the meal-plan path, so the info label is hidden even though accountTypeLabel
 * is set. The icon falls back to RestaurantMenu.
 */
@Preview(showBackground = true, fontScale = 1f, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CountAccountRowPreview() {
    // The theme wrapper supplies MaterialTheme, whose typography AccountsRow reads for its default
    // text styles.
    TCDesignSystemLocalTheme {
        // In tcIconModifier, background comes after size(29.dp) and padding(6.dp), so the green
        // fill covers the inner 29 − 2×6 = 17dp square.
        AccountsRow(
            titleLabel = "Adult",
            accountTypeLabel = "Individual",
            accountType = "MEAL_PLAN",
            balanceLabel = "$10.00",
            stateLabel = "ACTIVE",
            badgeBackgroundFillColor = Color(0xFFF1EEF5),
            badgeBoarderColor = Color.Black.copy(alpha = 0.36f),
            iconSize = 16.dp,
            tcIconModifier = Modifier
                .size(29.dp)
                .padding(6.dp)
                .background(
                    color = Color(0xFF318803),
                    shape = RoundedCornerShape(8.dp)
                )

        )
    }
}

/**
 * This preview takes the stored-value path, which shows the default "Individual" label and the
 * AttachMoney icon.
 */
@Preview(showBackground = true, fontScale = 1f, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun StoreValueAccountRowPreview() {
    TCDesignSystemLocalTheme {
        // This call uses the same icon modifier as the other preview, so the two differ only in
        // the accountType branch.
        AccountsRow(
            titleLabel = "Adult",
            accountType = "STORE_VALUE",
            balanceLabel = "$10.00",
            stateLabel = "ACTIVE",
            badgeBackgroundFillColor = Color(0xFFF1EEF5),
            badgeBoarderColor = Color.Black.copy(alpha = 0.36f),
            iconSize = 16.dp,
            tcIconModifier = Modifier
                .size(29.dp)
                .padding(6.dp)
                .background(
                    color = Color(0xFF318803),
                    shape = RoundedCornerShape(8.dp)
                )

        )
    }
}
