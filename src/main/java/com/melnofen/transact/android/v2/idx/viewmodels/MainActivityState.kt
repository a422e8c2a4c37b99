/*
 * Declares the sealed set of IDXState values: one holds a site list, two hold an InstitutionInfo,
 * and three are payload-free data objects.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.network.models.Site

sealed class MainActivityState: IDXState {

    data class ShowSitesUI(
        val sites: List<Site> = emptyList()
    ) : MainActivityState()

    data class OnCardHolderMappingFailure(val institutionInfo: InstitutionInfo) : MainActivityState()
    data class OnSiteFeaturesFailure(val institutionInfo: InstitutionInfo) : MainActivityState()
    data object ShowHomeScreen: MainActivityState()

    data object ShowLoadingUI: MainActivityState()

    data object ShowBiometricQuestion: MainActivityState()

}
