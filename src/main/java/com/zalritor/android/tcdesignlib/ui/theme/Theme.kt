package com.zalritor.android.tcdesignlib.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The design system's theme for its previews: Material3 defaults around the content.
 */
@Composable
fun TCDesignSystemLocalTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
