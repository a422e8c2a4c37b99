/*
 * Draws a Material 3 button with a rounded shape and a text label that can have an icon on either
 * side, plus a preview of it. TCButton builds the shape from cornerRadius and passes the click
 * handler and enabled flag straight to Button. It adds accessibility semantics on the caller's
 * modifier, then lays out the optional left icon, the label and the optional right icon in a Row.
 */
package com.zalritor.android.tcdesignlib.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalritor.android.tcdesignlib.ui.theme.tc_button_color
import com.zalritor.android.tcdesignlib.ui.theme.tcButtonText

@Composable
fun TCButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    textStyle: TextStyle? = null,
    imageVectorLeft: ImageVector? = null,
    imageVectorRight: ImageVector?  = null,
    containerColor: Color = Color.Blue,
    cornerRadius: Dp = 12.dp,
    enabled: Boolean = true,
    contentDescription: String? = null,
) {
    val shape = RoundedCornerShape(cornerRadius)

    // Only the container color is overridden in buttonColors, so the disabled and content colors
    // keep the ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier.semantics {
            role = Role.Button
            // The description is set only when one is given; when it is null, nothing is set here
            // and the button's content stays its only description.
            contentDescription?.let {
                this.contentDescription = it
            }
        },
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        // Children line up along the row's top edge instead of being centered vertically, so an
        // icon and a taller label share a top edge.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            imageVectorLeft?.let {
                Icon(
                    imageVector = it,
                    contentDescription = "left button image",
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
                // Each 8.dp spacer sits inside its icon's let block, so the gap next to the label
                // appears only when that icon is present.
                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                text = text,
                color = textColor,
                style = textStyle ?: TextStyle.Default
            )

            imageVectorRight?.let {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = it,
                    contentDescription = "right button image",
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
            }
        }
    }
}

/**
 * Renders the button in the design tool with the library's button text style and container color.
 */
@Preview(showBackground = true, backgroundColor = 0x00000000)
@Composable
fun SimpleComposablePreview() {
    TCButton(
        text = "Test button",
        onClick = {},
        textColor = Color.White,
        textStyle = tcButtonText,
        containerColor = tc_button_color
    )
}
