/*
 * Draws the header of a meal plan account detail screen: the account title, a status badge, a
 * restaurant icon, the validity dates and a meals-remaining row, placed in one ConstraintLayout.
 * The status string sets both the badge text and the badge colours, chosen by comparing it with
 * AccountStatus.ACTIVE.status. Every element is placed relative to the parent or to an earlier
 * element, so the layout is one vertical chain from title to meals count. A preview composable
 * renders it with sample values.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.mealplandetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestaurantMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.badge.TCBadge
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon

/**
 * Strings are shown exactly as passed. The caller formats dates and counts, and no value is
 * checked or changed here.
 */
@Composable
fun MealPlanAccountDetailHeader(
    accountTitle: String,
    status: String,
    dateValidity: String,
    mealsRemainingValue: String,
    innerPadding: PaddingValues,
) {
    val colorScheme = TransactEAccountsAndroidTheme.colorScheme
    val typography = TransactEAccountsAndroidTheme.typography
    // Both colours are assigned exactly once in each branch, so the compiler accepts the
    // uninitialised vals. The equality is case-sensitive, so any status that does not match
    // exactly, including a lowercase form, gets the blocked-credential colours.
    val badgeBoarderColor: Color?
    val badgeBackgroundColor: Color?
    if (status == AccountStatus.ACTIVE.status) {
        badgeBoarderColor = colorScheme.badgeBoarderColor
        badgeBackgroundColor = colorScheme.badgeBackgroundColor
    } else {
        badgeBoarderColor = colorScheme.blockedCredentialBadgeBoarderColor
        badgeBackgroundColor = colorScheme.blockedCredentialBadgeBackgroundColor
    }
    // The background comes before the padding, so the secondary background also fills the
    // innerPadding area. mergeDescendants makes accessibility services read the whole header as
    // one node.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorScheme.backgroundSecondary)
            .padding(innerPadding).semantics(mergeDescendants = true) {

            }
            .fillMaxWidth()
    ) {
        // All references are created up front, so a constraint can point to an element composed
        // further down, as the meals label does with the value text.
        val (title, badge, accountDateLabel, mealsRemainingLabel, mealsRemainingValueLabel,icon) = createRefs()
        Text(
            text = accountTitle,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 8.dp)
                },
            style = typography.titleLarge.copy(
                color = colorScheme.textColorPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
            )
        )
        TCBadge(
            modifier = Modifier
                .constrainAs(badge) {
                    start.linkTo(parent.start, 8.dp)
                    top.linkTo(title.bottom, 16.dp)
                },
            text = status,
            badgeBackgroundFillColor = badgeBackgroundColor,
            badgeBoarderColor = badgeBoarderColor,
            textStyle = typography.labelSmall.copy(
                fontSize = 12.sp
            ),
            textColor = colorScheme.badgeTextColor
        )
        TCIcon(
            modifier = Modifier
                .size(58.dp)
                .clip(RoundedCornerShape(8.dp))

                .zIndex(0.0f)
                .size(49.dp)
                .background(colorScheme.iconColorSecondary)
                .constrainAs(icon) {
                    end.linkTo(parent.end, 8.dp)
                    // The icon's top and bottom are tied to the badge's top and bottom with equal
                    // 8dp margins, which centres it vertically on the badge at the end side.
                    top.linkTo(badge.top, 8.dp)
                    bottom.linkTo(badge.bottom, 8.dp)
                }, imageVector = Icons.Filled.RestaurantMenu, tint = Color.White
        )
        Text(
            text = dateValidity,
            modifier = Modifier
                .constrainAs(accountDateLabel) {
                    start.linkTo(parent.start, 8.dp)
                    // The date line follows the icon's bottom rather than the badge's, so a taller
                    // icon pushes the date and everything below it down.
                    top.linkTo(icon.bottom)
                },
            style = typography.labelSmall.copy(
                color = colorScheme.subtextColor,
                fontWeight = FontWeight.Bold,
            )
        )
        Text(
            text = "Meals Remaining",
            modifier = Modifier
                .constrainAs(mealsRemainingLabel) {
                    start.linkTo(parent.start, 8.dp)
                    // The label has no top link and follows the value's bottom edge, so the two
                    // texts share a bottom line even though the value uses a 22sp size.
                    bottom.linkTo(mealsRemainingValueLabel.bottom)
                },
            style = typography.titleLarge.copy(
                color = colorScheme.textColorPrimary,
                fontWeight = FontWeight.Bold,
            )
        )
        Text(
            text = mealsRemainingValue,
            modifier = Modifier
                .constrainAs(mealsRemainingValueLabel) {
                    end.linkTo(parent.end, 8.dp)
                    // The value sits 8dp below the date and carries the vertical position of the
                    // whole meals row.
                    top.linkTo(accountDateLabel.bottom, 8.dp)
                },
            style = typography.titleLarge.copy(
                color = colorScheme.textColorPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
        )

    }
}

@Preview(showBackground = true, uiMode = 32)
@Composable
fun MealPreview() {
    // The preview passes zero padding, so the header is drawn edge to edge apart from its own 8dp
    // element margins.
    MealPlanAccountDetailHeader(
        accountTitle = "60 Block Meal Plan",
        status = "ACTIVE",
        dateValidity = "23 Sept - 23 Oct",
        mealsRemainingValue = "60",
        innerPadding = PaddingValues(0.dp)
    )
}
