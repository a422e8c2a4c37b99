/*
 * Renders one stored-value transaction as a two-sided row: the title sits over the time on the
 * leading side, and the amount and the balance sit in the trailing top and bottom corners. The
 * four texts go into a ConstraintLayout, and a guideline caps the title's width. The preview calls
 * the row with sample strings. Callers pass strings that are already formatted, and nothing here
 * parses them.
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

/**
 * Every style defaults to headlineMedium, so callers must pass their own styles to make the four
 * texts look different.
 */
@Composable
fun StoreValueTransactionRow(
    modifier: Modifier,
    transactionTitle: String,
    transactionTime: String,
    transactionAmount: String,
    balanceAmount: String,
    titleStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    transactionTimeStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    transactionAmountTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    accountBalanceTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
) {
    // The padding covers the start, top and end edges only, so the bottom of the row has no inset.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp
            )
            .fillMaxWidth()
    ) {
        // Each of these four references is bound to exactly one Text below through constrainAs.
        val (
            title,
            time,
            amount,
            balance
        ) = createRefs()

        // The title occupies the leading 60% of the row; amounts sit on the trailing side.
        val guideline = createGuidelineFromStart(0.6f)

        Text(
            text = transactionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    // With fillToConstraints, the width runs from the parent start plus 1dp to the
                    // guideline minus 8dp. For example, with 300dp of content width the guideline
                    // sits at 180dp, so the title gets about 171dp.
                    start.linkTo(parent.start, margin = 1.dp)
                    end.linkTo(guideline, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
            textAlign = TextAlign.Start,
            maxLines = 3,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            style = titleStyle
        )

        Text(
            text = transactionTime,
            modifier = Modifier
                .constrainAs(time) {
                    start.linkTo(parent.start)
                    // The time is linked both to the title's bottom and to the parent's bottom, so
                    // it is centred in the space between them.
                    top.linkTo(title.bottom)
                    bottom.linkTo(parent.bottom)
                },
            style = transactionTimeStyle
        )

        Text(
            text = transactionAmount,
            modifier = Modifier
                .constrainAs(amount) {
                    // Only the top and end are linked, so the amount keeps its natural width in
                    // the top-trailing corner.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            style = transactionAmountTextStyle
        )

        Text(
            text = balanceAmount,
            modifier = Modifier.constrainAs(balance) {
                // The balance takes the bottom-trailing corner, opposite the amount.
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            style = accountBalanceTextStyle
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ShowStoreValueTransactionRow() {
    // Only the required arguments are passed, so all styles use their defaults, and the long title
    // tests the three-line ellipsis.
    StoreValueTransactionRow(
        modifier = Modifier,
        transactionTitle = "A sfsf fddfd fdfdf dfdfdf dfdfd dfdfd dfdfd dfdfd dfdfdf dfdfd dfdfdf dfdsuper long",
        transactionTime = "09:45",
        transactionAmount = "+50.00",
        balanceAmount = "$100"
    )
}
