/*
 * Lays out one meal-plan transaction as a row in a ConstraintLayout: the title and time are
 * stacked on the left, and the amount and balance are pinned to the top-right and bottom-right
 * corners. All four values arrive as ready-made strings, so the row does no formatting. Each text
 * takes its own style, which defaults to the theme's headlineMedium. A preview composable renders
 * the row with sample values.
 */
package com.zalritor.android.tcdesignlib.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun MealPlanTransactionRow(
    modifier: Modifier,
    transactionTitle: String,
    transactionTime: String,
    transactionAmount: String,
    mealPlanBalance: String,
    titleStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    transactionTimeStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    transactionAmountTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    accountBalanceTextStyle: TextStyle = MaterialTheme.typography.headlineMedium
) {
    // Padding is given only at start, top and end, so consecutive rows have no bottom gap between
    // them.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
            .fillMaxWidth()
    ) {
        val (transactionTitleRef, transactionTimeRef, transactionAmountRef, mealPlanBalanceRef) = createRefs()
        // The title takes the left 60% of the row; amount and balance sit on the right edge.
        val layoutGuideLine = createGuidelineFromStart(0.6f)
        // With minLines 2, the title always reserves at least two lines of height, so the time
        // below it stays at a steady vertical offset even for a one-word title. Past three lines
        // the text ends in an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(transactionTitleRef) {
                    start.linkTo(parent.start, margin = 1.dp)
                    end.linkTo(layoutGuideLine, margin = 8.dp)
                    // fillToConstraints makes the width span from the parent start plus 1dp to the
                    // guideline minus 8dp, which keeps the title out of the right-hand column.
                    width = Dimension.fillToConstraints
                },
            text = transactionTitle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 3,
            minLines = 2,
            style = titleStyle
        )
        Text(
            modifier = Modifier.constrainAs(transactionTimeRef) {
                start.linkTo(parent.start)
                // Linking the top to the title and the bottom to the parent centres the time in
                // the space left below the title.
                top.linkTo(transactionTitleRef.bottom)
                bottom.linkTo(parent.bottom)
            },
            text = transactionTime,
            style = transactionTimeStyle
        )
        Text(
            modifier = Modifier
                .constrainAs(transactionAmountRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            text = transactionAmount,
            style = transactionAmountTextStyle
        )
        Text(
            modifier = Modifier
                .constrainAs(mealPlanBalanceRef) {
                    end.linkTo(parent.end)
                    // Sharing the parent bottom with the time makes the balance sit at the same
                    // bottom edge as the time.
                    bottom.linkTo(parent.bottom)
                },
            text = mealPlanBalance,
            style = accountBalanceTextStyle
        )
    }
}

/**
 * The night UI mode is paired with an explicit white background, so the preview shows the
 * dark-theme text colours on white.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ShowMealPlanTransactionRow() {
    MealPlanTransactionRow(
        modifier = Modifier,
        transactionTitle = "Credit Adjustment",
        transactionTime = "09:45",
        transactionAmount = "+5 Meals",
        mealPlanBalance = "Balance:60"
    )
}
