/*
 * Draws a badge: a box whose rounded 16dp border and fill frame a centered, padded text label, and
 * which is at least 60dp wide. Two previews render the same badge inside the local theme at font
 * scales 2 and 1, so label growth can be compared.
 */
package com.zalritor.android.tcdesignlib.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalritor.android.tcdesignlib.ui.theme.TCDesignSystemLocalTheme

@Composable
fun TCBadge(
    modifier: Modifier = Modifier,
    text: String = "",
    badgeBackgroundFillColor: Color,
    badgeBoarderColor: Color,
    textStyle: TextStyle = TextStyle.Default,
    textColor: Color = Color.Black
) {
    // The border comes before the background in the chain, so it is painted over the fill's edge.
    // Both sit outside defaultMinSize, so they span the full 60dp minimum. The clip comes after
    // them, so it only cuts the text, not the frame.
    Box(
        modifier =
        modifier
            .border(

                width = 2.dp,
                color = badgeBoarderColor,
                shape = RoundedCornerShape(16.dp),
            )
            .background(
                color = badgeBackgroundFillColor,
                shape = RoundedCornerShape(16.dp),
            )
            .defaultMinSize(minWidth = 60.dp)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A short label such as "100" plus 6dp side padding can be narrower than 60dp; the box
        // then keeps 60dp and centers it.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = 6.dp,
                vertical = 4.dp
            ),
            color = textColor,
            style = textStyle
        )
    }
}

/**
 * At font scale 2 the text doubles, so the badge can grow past its 60dp minimum.
 */
@Composable
@Preview(fontScale = 2f, showBackground = true)
fun ShowTcBadge() {
    TCDesignSystemLocalTheme {
        TCBadge(
            text = "100",
            badgeBackgroundFillColor = Color.Red,
            badgeBoarderColor = Color.Green,
        )
    }
}

@Composable
@Preview(fontScale = 1f, showBackground = true)
fun ShowTcBadgeScale1() {
    TCDesignSystemLocalTheme {
        TCBadge(
            text = "100",
            badgeBackgroundFillColor = Color.Red,
            badgeBoarderColor = Color.Green,
        )
    }
}
