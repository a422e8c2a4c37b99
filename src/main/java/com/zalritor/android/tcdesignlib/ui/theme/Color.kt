package com.zalritor.android.tcdesignlib.ui.theme

import androidx.compose.ui.graphics.Color

/** Container colour of the design system's button; dark enough for white text. */
val tc_button_color = Color(0xFF1565C0)
