/*
 * Sealed set of actions for an IDX view model's handleAction, so a when expression can cover every
 * case. The retry and sign-in actions carry the current FragmentActivity and cancel callbacks for
 * the handler to use.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.fragment.app.FragmentActivity

sealed class LaunchIDXAction : IDXAction {

    data class LaunchIDXActionOnResume(
        val institutionSlug: String,
        val siteSlug: String
    ) : LaunchIDXAction()

    data class RetryCardHolderMappingValidation(
        val activity: FragmentActivity,
        val onAuthCancel: () -> Unit
    ) : LaunchIDXAction()

    data class ContinueToSignInButtonClicked(
        val activity: FragmentActivity,
        val onAuthCancel: () -> Unit,
        val isBiometricHardwareAvailable: Boolean,
        val onBiometricCancel: () -> Unit
    ) : LaunchIDXAction()
}
