/*
 * Draws a centered header column with an institution name over a user name, and uses a scroll
 * position passed in from the caller to slide and fade it for a parallax effect. The preview
 * renders it with default colors and styles.
 */
package com.zalritor.android.tcdesignlib.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The header only moves when the caller passes the same ScrollState that drives the scrolling
 * content below it, because the default remembered state stays at zero.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    institutionName: String,
    userName: String,
    primaryColor: Color = Color.Black,
    scroll: ScrollState = rememberScrollState(),
    headerHeightPx: Float = LocalDensity.current.run { 250.dp.toPx() },
    textColor: Color = Color.White,
    institutionNameTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    userNameTextStyle: TextStyle = MaterialTheme.typography.headlineSmall
) {
    // The background comes after graphicsLayer in the chain, so the colored area slides and fades
    // together with the text.
    Column (
        // Moves up at half the scroll speed and fades out over headerHeightPx
        modifier = modifier.graphicsLayer {
            translationY = -scroll.value.toFloat() / 2f
                // With headerHeightPx at 500, a scroll of 200 gives a translationY of -100 and an
                // alpha of 0.6. Alpha reaches 0 once the scroll equals headerHeightPx.
                alpha = (-1f / headerHeightPx) * scroll.value + 1
        }
            .background(primaryColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The institution name is capped at two centered lines and ends in an ellipsis when cut.
        Text(
            text = institutionName,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = institutionNameTextStyle,
        )
        // The user name has no line limit or text alignment of its own.
        Text(
            text = userName,
            color = textColor,
            style = userNameTextStyle,
        )
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun HeaderPreview() {
    // Every other setting keeps its default, so the preview shows the unscrolled, fully opaque
    // state.
    Header(
        institutionName = "Sample Institute",
        userName = "",
    )
}
