/*
 * Holds two composable lambdas as single shared instances: one that draws nothing, and one that
 * draws the filled close icon with a localized content description and the theme's close-icon
 * tint.
 */
package com.melnofen.transact.android.v2.idx.ui.enhancemessaging

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * The object is internal, so these lambdas can only be used from within the same module.
 */
@Suppress("all")
internal object ComposableSingletonsEnhancedMessagingScreenKt {
  /**
   * Empty composable content.
   */
  val lambda_1: @Composable () -> Unit = {}

  /**
   * Close icon of the wallet modal.
   */
  val lambda_2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = LocalContext.current.getString(R.string.content_description_close_wallet_modal),
      tint = TransactEAccountsAndroidTheme.colorScheme.iconCloseColor
    )
  }
}
