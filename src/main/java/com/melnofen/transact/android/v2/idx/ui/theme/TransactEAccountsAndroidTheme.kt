/*
 * Lets composables read the provided colour scheme and typography; outside the theme wrapper they
 * return the fallbacks.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.runtime.Composable

object TransactEAccountsAndroidTheme {
    val colorScheme: AppColorScheme
        @Composable
        get() = LocalAppColorScheme.current

    val typography: AppTypography
        @Composable
        get() = LocalAppTypography.current
}
