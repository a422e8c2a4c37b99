package com.melnofen.transact.android.v2.idx.ui.homescreen

/**
 * Two theme choices, light and dark, as a closed set of values.
 */
enum class AppTheme { LIGHT, DARK }
