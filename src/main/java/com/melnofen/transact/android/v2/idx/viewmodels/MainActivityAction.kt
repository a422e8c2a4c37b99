/*
 * Declares the sealed set of IDXAction inputs: two payload-free answers, an org selection, a
 * resume carrying an institution slug, and a retry of card holder mapping validation. Being
 * sealed, a `when` over them can be exhaustive.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.fragment.app.FragmentActivity
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo

sealed class MainActivityAction : IDXAction {

    data object BiometricQuestionYes : MainActivityAction()
    data object BiometricQuestionNotNow : MainActivityAction()

    /**
     * Data-class equality here includes the activity and the lambda, so two instances are equal
     * only when they share those same object references.
     */
    data class MainActivityActionOnOrgSelected(
        val orgId: String,
        val siteId: String,
        val activity: FragmentActivity,
        val onAuthCancel: () -> Unit,
        val institutionInfo: InstitutionInfo,
        val isBiometricHardwareAvailable: Boolean
    ) : MainActivityAction()

    data class MainActivityActionOnResume(
        val institutionSlug: String
    ) : MainActivityAction()

    data class RetryCardHolderMappingValidation(
        val institutionInfo: InstitutionInfo,
        val activity: FragmentActivity,
        val onAuthCancel: () -> Unit
    ) : MainActivityAction()
}
