/*
 * Adds the onboarding destination to a navigation graph under one route: an existing user gets the
 * sign-in continuation, otherwise site and organisation selection, whose exit finishes the
 * activity.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private const val SITES_ROUTE = "sites"

/**
 * A null activity makes this a no-op.
 */
private fun exitSiteAndOrgsUp(activity: Activity?) {
  activity?.finish()
}

fun NavGraphBuilder.onboardingNavGraph(
  activity: Activity,
  institutionId: String,
  institutionSlug: String,
  institutionName: String,
  siteSlug: String?,
  hasUser: Boolean,
  onAuthSuccessful: () -> Unit,
  onNavigateToInstitutionList: () -> Unit,
  launchHomeScreen: @Composable () -> Unit
) {
  if (hasUser) {
    composable(SITES_ROUTE) {
      // Precondition: siteSlug must be non-null when hasUser is true, or !! throws.
      ContinueToSignInRoute(institutionName, institutionSlug, siteSlug!!,
          { onNavigateToInstitutionList() }, { onAuthSuccessful() })
    }
  } else {
    composable(SITES_ROUTE) {
      SitesAndOrgsRoute(institutionId, institutionName, institutionSlug,
          { exitSiteAndOrgsUp(activity) }, launchHomeScreen)
    }
  }
}
