/*
 * Shows IdxNavHost inside a Column padded by innerPadding, passing it institution data read from
 * the activity and values drawn from the provider. If any of institutionId, institutionName or
 * institutionSlug is null, the nested let calls emit nothing.
 */
package com.melnofen.transact.android.v2.idx

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.navigation.IdxNavHost
import timber.log.Timber

/**
 * The version passed on is provider.appVersionName up to its first space, so "1.2.3 (45)" becomes
 * "1.2.3", and a name with no space passes through whole. navigateToInstitutionsList defers
 * provider.showInstitutionsList until IdxNavHost calls it.
 */
@Composable
internal fun SignInPaddedContent(
    innerPadding: PaddingValues,
    activity: IDXSignInActivity,
    controller: NavHostController,
    provider: ApplicationProvider,

) {
    // Logs the padding on every composition of this function.
    Timber.d(innerPadding.toString())
    // Each let binds a non-null local, so IdxNavHost receives non-null Strings without further
    // checks.
    activity.institutionId?.let { institutionId ->
        activity.institutionName?.let { institutionName ->
            activity.institutionSlug?.let { institutionSlug ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                ) {
                    // The activity's siteSlug must be non-null whenever the three outer values are
                    // present.
                    IdxNavHost(
                        navController = controller,
                        activity = activity,
                        institutionId = institutionId,
                        institutionSlug = institutionSlug,
                        institutionName = institutionName,
                        siteSlug = activity.siteSlug!!,
                        hasUser = activity.hasUser,
                        appBuildVersionName = provider.appVersionName.substringBefore(" "),
                        navigateToInstitutionsList = { provider.showInstitutionsList() },
                    )
                }
            }
        }
    }
}
