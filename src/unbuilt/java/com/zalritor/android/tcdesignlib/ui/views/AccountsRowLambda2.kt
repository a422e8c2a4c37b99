/*
 * Renders AccountsRow with the same outer and row modifiers as the COUNT sample, but with
 * store-value data: typeOfAccount STORE_VALUE, a dollar balance, ACTIVE status and an explicit
 * descTextStyle.
 */
package com.zalritor.android.tcdesignlib.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun AccountsRowLambda2() {
    // descTextStyle reads MaterialTheme.typography, so the headline size follows whatever theme
    // encloses this call. "$87" stays literal because a Kotlin string template needs an identifier
    // after $, and no identifier can start with a digit.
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
        testTag = "account",
        descText = "Individual",
        typeOfAccount = "STORE_VALUE",
        descTextStyle = MaterialTheme.typography.headlineLarge,
        availBalance = "$87",
        statusText = "ACTIVE",
        timeStampTextColor = Color.Red,
        containerPadding = 49.dp,
        rowVerticalPadding = 30.dp,
        descTextColor = Color.Green,
        statusTextColor = Color.Red,
    )
}
