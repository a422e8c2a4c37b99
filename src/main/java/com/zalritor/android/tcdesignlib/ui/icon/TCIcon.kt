/*
 * Wraps a Material 3 Icon in a Box so the caller's modifier sizes and decorates the container
 * while the icon stays centered inside it. A preview renders one sample.
 */
package com.zalritor.android.tcdesignlib.ui.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun TCIcon(modifier: Modifier = Modifier,imageVector: ImageVector , tint : Color = Color.Black, contentDescription: String? = null) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart // Устанавливаем базовую ориентацию по левому верхнему углу
    ) {
        // Modifier.align(Alignment.Center) overrides the Box's TopStart alignment for this child.
        // When the modifier makes the Box larger than the icon, the icon sits in the middle
        // instead of the top-left corner.
        Icon(

            modifier = Modifier.align(Alignment.Center).zIndex(1f),
            imageVector = imageVector,
            contentDescription = contentDescription,
            tint = tint
        )

    }


}


/**
 * Tints a call drawable red and gives the Box a light background, so the container's extent shows
 * around the icon.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun SimpleComposablePreview() {
    TCIcon(
        imageVector = ImageVector.vectorResource(androidx.core.R.drawable.ic_call_answer),
        tint = Color.Red,
        modifier = Modifier.background(color = Color(0xFFE7F1FF))
    )
}
