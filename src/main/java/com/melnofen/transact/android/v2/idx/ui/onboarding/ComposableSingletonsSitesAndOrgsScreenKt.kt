/*
 * Keeps two composable lambdas, each rendering SitesAndOrgsScreen from the sites value with zero
 * padding; the selection callback takes three arguments and ignores them.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSitesAndOrgsScreenKt {
  // Sites screen with the sample sites and a no-op selection handler
  internal val lambda1: @Composable () -> Unit = {
    SitesAndOrgsScreen(sites, Modifier.padding(PaddingValues(0.dp)), { _, _, _ -> })
  }

  /**
   * Same content as lambda1, held as a separate value.
   */
  internal val lambda2: @Composable () -> Unit = {
    SitesAndOrgsScreen(sites, Modifier.padding(PaddingValues(0.dp)), { _, _, _ -> })
  }
}
