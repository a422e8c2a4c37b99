/*
 * Renders StoreValueAccountDetailHeader with a fixed store-value sample: a padded 300dp-tall
 * header, a clipped red icon box, bold white text styles built from the theme typography, and
 * dollar amounts for the balance and the limit. Nothing comes from state, so the output changes
 * only with the enclosing MaterialTheme.
 */
package com.zalritor.android.tcdesignlib.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

/**
 * Each text style is a copy of a theme style with its color, weight and in two cases fontSize
 * replaced, so its other attributes still come from the theme. limitFooterTextStyle alone uses
 * labelLarge unchanged.
 */
@Composable
internal fun StoreValueAccountDetailHeaderLambda1() {
    // Here padding comes first, so it sits outside the fixed height and the header takes 300 + 72
    // = 372dp vertically. In the icon modifier, the first size(38.dp) fixes the constraints, so
    // the later size(49.dp) is held to 38dp. The red background is drawn after the 8dp rounded
    // clip, so it fills only the rounded square.
    StoreValueAccountDetailHeader(
        modifier =
            Modifier
                .padding(36.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 300.dp)
                .height(300.dp),
        iconModifier =
            Modifier
                .size(38.dp)
                .clip(RoundedCornerShape(8.dp)) // clip to a rounded-corner shape
                .zIndex(0f)
                .size(49.dp)
                .background(Color.Red),
        headerTitleText = "Active",
        accountTitleText = "Dining Dollars",
        statusTextStyle =
            MaterialTheme.typography.headlineMedium.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            ),
        balanceTextStyle =
            MaterialTheme.typography.labelMedium.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            ),
        accountTextStyle =
            MaterialTheme.typography.labelSmall.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        titleTextStyle =
            MaterialTheme.typography.headlineSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold,
            ),
        statusText = "Individual",
        availableBalance = "$160.00",
        totalLimit = "$5000",
        icon = Icons.Default.AttachMoney,
        containerColor = Color.Yellow,
        cardContainerColor = Color.Green,
        iconTint = Color.Red,
        limitFooterTextStyle = MaterialTheme.typography.labelLarge,
        limitTextStyle =
            MaterialTheme.typography.labelLarge.copy(
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            ),
    )
}
