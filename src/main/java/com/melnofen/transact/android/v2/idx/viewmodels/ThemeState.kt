/*
 * Enumerates the closed set of IDXState values that can be emitted, from navigation targets and
 * cookie clearing to failure and validation signals.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.network.models.Site

sealed class ThemeState : IDXState {
    data object Default : ThemeState()
    data object NavigateToHome : ThemeState()
    /**
     * sites defaults to empty, so this state can be emitted without a list.
     */
    data class NavigateToInstitutionList(
        val sites: List<Site> = emptyList()
    ) : ThemeState()
    data class ContinueScreenOnResume(val pColor: String) : ThemeState()
    data object ClearAuthCookies : ThemeState()

    data object OnSiteFeaturesFailure : ThemeState()

    data object OnCardholderValidationError : ThemeState()
}
