/*
 * Lists the states the campus ID detail screen can take; being sealed, a `when` over them can
 * cover every case, and only two carry data.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment

sealed class CampusIdDetailState {
    object Progress : CampusIdDetailState()
    object ShowBarcode : CampusIdDetailState()
    object ShowRetireCredentialInfo : CampusIdDetailState()
    /**
     * Holds the credential entries to display, typed by the fragment's own argument class.
     */
    data class ShowCampusIdDetail(val campusIds: List<CampusIdDetailFragment.CredentialDetailArg>) : CampusIdDetailState()
    /**
     * Carries the deleted credential's ID string.
     */
    data class ShowDeleteSuccess(val campusId: String) : CampusIdDetailState()
    object OnDeleteAllSuccess : CampusIdDetailState()
    object ShowDeleteError : CampusIdDetailState()
}
