/*
 * Shows a switch that keeps its own on/off state and displays a caption under it for the current
 * position. The state is a remembered mutableStateOf inside TCSwitch, so each call site starts
 * unchecked, and callers can neither set nor read it. Each toggle recomposes the Column, which
 * swaps the caption. Colors come from the caller or fall back to a fixed green and red scheme.
 */
package com.zalritor.android.tcdesignlib.ui.switch_

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun TCSwitch(
    labelOn: String? = null,
    labelOff: String? = null,
    labelColor: Color = Color.Black,
    switchColorsOptions:SwitchColors? = null
    ) {
    // remember keeps the value across recompositions; without it, every toggle would be reset to
    // false on the next recomposition.
    var isChecked by remember { mutableStateOf(false) }

    val colors = switchColorsOptions ?: SwitchDefaults.colors(
        checkedThumbColor = Color.Green,
        checkedTrackColor = Color.Gray,
        uncheckedThumbColor = Color.Red,
        uncheckedTrackColor = Color.LightGray
    )

    Column(horizontalAlignment = Alignment.CenterHorizontally){
        Switch(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
            colors = colors
        )

        // Текст, который отображается по центру свитча с учетом переключения
        if (labelOn != null && isChecked) {
            Text(
                text = labelOn,
                color = labelColor
            )
        }

        // Each label is optional, and a null label shows nothing for that state. Passing only
        // labelOn therefore leaves the switch without a caption while it is off.
        if (labelOff != null && !isChecked) {
            Text(
                text = labelOff,
                color = labelColor
            )
        }


    }
}
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun SimpleComposablePreview() {
    val colorSwitch= SwitchDefaults.colors(
        checkedThumbColor = Color.Green,
        checkedTrackColor = Color.Gray,
        uncheckedThumbColor = Color.Black,
        uncheckedTrackColor = Color.LightGray
    )
    // The preview's colors replace the fallback scheme, for example giving a black unchecked thumb
    // instead of a red one.
    TCSwitch(labelOn = "Switch is on", labelOff = "switch is off", labelColor = Color.Red,switchColorsOptions = colorSwitch)
}
