package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * All ten styles are required; copy() changes one while keeping the rest.
 */
data class AppTypography(
    val body: TextStyle,
    val titleLarge: TextStyle,
    val titleSmall: TextStyle,
    val titleNormal: TextStyle,
    val titleMedium: TextStyle,
    val labelNormal: TextStyle,
    val labelSmall: TextStyle,
    val labelLarge: TextStyle,
    val titleLargeBold: TextStyle,
    val labelMedium: TextStyle,
)
