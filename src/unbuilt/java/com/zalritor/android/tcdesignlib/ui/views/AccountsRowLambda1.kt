/*
 * Supplies AccountsRow with one fixed set of sample arguments: a gray outer box, a green row,
 * placeholder text and red and green text colors. It takes no parameters and holds no state, so
 * every call renders the same row.
 */
package com.zalritor.android.tcdesignlib.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun AccountsRowLambda1() {
    // Background comes before padding, so the gray fills the whole fixed 300dp height and the 36dp
    // inset applies only to the content, which gets 300 - 72 = 228dp of height.
    AccountsRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 300.dp)
                .height(300.dp)
                .background(Color.Gray)
                .padding(36.dp),
        rowModifier =
            Modifier
                .background(Color.Green)
                .padding(36.dp),
        testTag = "test",
        descText = "test",
        typeOfAccount = "COUNT",
        availBalance = "20 Meals",
        statusText = "test",
        timeStampTextColor = Color.Red,
        containerPadding = 49.dp,
        rowVerticalPadding = 30.dp,
        descTextColor = Color.Green,
        statusTextColor = Color.Red,
    )
}
