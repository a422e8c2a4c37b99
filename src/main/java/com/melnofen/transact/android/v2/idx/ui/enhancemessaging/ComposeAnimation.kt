/*
 * Draws a pulsing warning badge: an error image centered over two stacked circles in the theme's
 * warning color. One infinite transition drives three float animations, each with the same
 * one-second FastOutSlowIn tween in reverse mode, so they rise and fall in step. The outer ring
 * only fades, while the inner disc fades and also grows and shrinks behind the fixed icon.
 */
package com.melnofen.transact.android.v2.idx.ui.enhancemessaging

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * Scale range of the inner disc: at 0.78 the 74 dp disc is drawn about 58 dp wide, the same size
 * as the icon, and at 1 it reaches the full 74 dp.
 */
private const val ANIMATION_SCALE_START = 0.78f
private const val ANIMATION_SCALE_END = 1f
/**
 * Both alpha ranges end at 0.1, so neither circle goes above 10% opacity.
 */
private const val ANIMATION_ALPHA_START = .0f
private const val ANIMATION_ALPHA_END = .1f
private const val ANIMATION_ALPHA_END_2 = .1f
private const val ANIMATION_DURATION = 1000

/**
 * Warning icon animation.
 *
 * @param modifier Compose Extendable modifier.
 * */
@Composable
fun ComposeAnimation(
    modifier: Modifier = Modifier
) {
    // One transition keeps all three animated values on a single clock, so with equal specs they
    // stay in phase.
    val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")
    // Reverse mode plays from 0 to 0.1 over one second and back over the next, giving a two-second
    // cycle instead of jumping back to 0.
    val alphaRing =
        infiniteTransition.animateFloat(
            initialValue = ANIMATION_ALPHA_START,
            targetValue = ANIMATION_ALPHA_END,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = ANIMATION_DURATION,
                            delayMillis = 0,
                            easing = FastOutSlowInEasing
                        ),
                    repeatMode = RepeatMode.Reverse
                ),
            label = "alphaRing"
        )
    val alphaSolid =
        infiniteTransition.animateFloat(
            initialValue = ANIMATION_ALPHA_START,
            targetValue = ANIMATION_ALPHA_END_2,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = ANIMATION_DURATION,
                            delayMillis = 0,
                            easing = FastOutSlowInEasing
                        ),
                    repeatMode = RepeatMode.Reverse
                ),
            label = "alphaSolid"
        )
    // These values are read through .value in the modifiers below, so each new frame value
    // recomposes this content.
    val scaleSolid =
        infiniteTransition.animateFloat(
            initialValue = ANIMATION_SCALE_START,
            targetValue = ANIMATION_SCALE_END,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = ANIMATION_DURATION,
                            delayMillis = 0,
                            easing = FastOutSlowInEasing
                        ),
                    repeatMode = RepeatMode.Reverse
                ),
            label = "scaleSolid"
        )

    // Center alignment stacks the children concentrically, and later children draw on top, so the
    // icon is painted over both circles.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier =
                Modifier
                    .size(90.dp)
                    .alpha(alphaRing.value)
                    .background(
                        color = TransactEAccountsAndroidTheme.colorScheme.enhancedMessagingWarningIcon,
                        shape = CircleShape
                    )
        )
        // scale changes only how the disc is drawn, not its 74 dp layout size.
        Box(
            modifier =
                Modifier
                    .size(74.dp)
                    .alpha(alphaSolid.value)
                    .scale(scaleSolid.value)
                    .background(
                        color = TransactEAccountsAndroidTheme.colorScheme.enhancedMessagingWarningIcon,
                        shape = CircleShape
                    )
        )
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.idx_ic_error),
            contentDescription = null,
            modifier = Modifier.size(58.dp)
        )
    }
}
