package com.zalritor.android.tcdesignlib.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Label style of the design system's button. */
val tcButtonText = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp
)
