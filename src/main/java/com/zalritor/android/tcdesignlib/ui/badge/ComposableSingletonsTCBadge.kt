package com.zalritor.android.tcdesignlib.ui.badge

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas that render sample [TCBadge] components.
 */
internal object ComposableSingletonsTCBadge {

    /**
     * A red "ACTIVE" badge with a green rounded border.
     */
    val lambda1 = @Composable {
        // The green border comes from the modifier passed in, which is separate from badgeBoarderColor,
        // passed here as White.
        TCBadge(
            badgeBackgroundFillColor = Color.Red,
            modifier = Modifier
                .border(2.dp, Color.Green, shape = RoundedCornerShape(16.dp)),
            badgeBoarderColor = Color.White,
            textColor = Color.Black,
            text = "ACTIVE",
        )
    }

    /**
     * A red "ACTIVE" badge with a green rounded border.
     */
    val lambda2 = @Composable {
        // Same arguments as lambda1, so both render the same badge; editing one leaves the other
        // unchanged.
        TCBadge(
            badgeBackgroundFillColor = Color.Red,
            modifier = Modifier
                .border(2.dp, Color.Green, shape = RoundedCornerShape(16.dp)),
            badgeBoarderColor = Color.White,
            textColor = Color.Black,
            text = "ACTIVE",
        )
    }
}
