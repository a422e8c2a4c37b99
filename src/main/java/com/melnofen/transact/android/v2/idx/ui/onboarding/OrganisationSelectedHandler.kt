/*
 * Handles an organisation selection by raising a loading flag and sending the view model one
 * selection action carrying institution details, an auth-cancel handler and whether biometrics are
 * usable. Institution fields come from construction; idpKey and siteSlug come from each call.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.viewmodels.MainActivityAction
import com.melnofen.transact.android.v2.idx.viewmodels.SitesAndOrgsViewModel

/**
 * Handler class for when an organisation is selected from the list
 */
internal class OrganisationSelectedHandler(
    private val institutionId: String,
    private val institutionName: String,
    private val institutionSlug: String,
    private val viewModel: SitesAndOrgsViewModel,
    private val activity: FragmentActivity,
    private val showLoadingAfterOrgSelection: MutableState<Boolean>,
    private val onBackClick: () -> Unit
) : (String, String, String) -> Unit {
    override fun invoke(idpKey: String, siteSlug: String, orgID: String) {
        // Set first so the loading state is shown while the view model processes the action.
        showLoadingAfterOrgSelection.value = true
        val info = InstitutionInfo(
            institutionId,
            institutionName,
            siteSlug,
            institutionSlug,
            idpKey
        )
        // Biometrics count as usable only when canAuthenticate() reports BIOMETRIC_SUCCESS at
        // selection time; cancelling auth logs and then calls onBackClick.
        viewModel.handleAction(
            MainActivityAction.MainActivityActionOnOrgSelected(
                idpKey,
                siteSlug,
                activity,
                AuthCancelAction(onBackClick),
                info,
                BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            )
        )
    }
}
