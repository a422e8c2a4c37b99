/*
 * Click events from the campus ID view; because the class is sealed, a when over them can be
 * exhaustive with no else branch.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.dataControl.manager.CampusIdResponse
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment

sealed class CampusIdClick {
    object Retry: CampusIdClick()
    object AddToWallet: CampusIdClick()
    /**
     * Carries the full-view binding that was current when the click was made.
     */
    data class Expand(val currentBinding: CampusIdViewBinding.CampusIdFull): CampusIdClick()
    data class MoreInformation(val campusIds: List<CampusIdDetailFragment.CredentialDetailArg>): CampusIdClick()
    data class ViewInWalletClick(val campusId: CampusIdResponse.CampusId): CampusIdClick()
}
