/*
 * Composable 48dp settings icon button with a caller-chosen background colour. Each click is
 * forwarded to the supplied callback. A preview renders it in blue.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.melnofen.transact.android.v2.idx.R

@Composable
fun SettingsButton(
    pColor: Color,
    onSettingsClicked: () -> Unit,
) {
    // Size is applied before background, so the colour fills the full 48dp square. zIndex 1 draws
    // the button above siblings in the same parent that keep the default zIndex 0.
    val modifier = Modifier
        .size(48.dp)
        .zIndex(1f)
        .background(pColor)
    IconButton(
        onClick = { onSettingsClicked() },
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = stringResource(id = R.string.settings_accessibility_content_description)
        )
    }
}

@Composable
@Preview
fun PreviewSettingsButton() {
    // The click lambda is empty, so tapping the preview does nothing.
    SettingsButton(Color.Blue, {})
}
