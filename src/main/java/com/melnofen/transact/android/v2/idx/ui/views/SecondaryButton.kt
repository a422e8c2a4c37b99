/*
 * Wraps OutlinedButton so callers pass only a click action and a label slot, with the
 * outlined-button border and colours by default.
 */
package com.melnofen.transact.android.v2.idx.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Outlined, lower-emphasis button; the caller draws the label through text.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors()
) {
    // Passing null as border draws the button without an outline.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = border,
        colors = colors
    ) {
        text()
    }
}
