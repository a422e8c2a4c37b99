/*
 * The closed set of states a campus ID view can show. A `when` over it can therefore be exhaustive
 * without an else branch.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.analytics.FirebaseEvent

sealed class CampusIdViewBinding {
    /**
     * Either device may be null, so the full card can show the phone only, the watch only, or
     * neither.
     */
    data class CampusIdFull(val header: CampusIdFullHeader, val phone: CampusIdFullDevice?, val watch: CampusIdFullDevice?) : CampusIdViewBinding()
    data class Empty(val showAsExpanded: Boolean): CampusIdViewBinding()
    object Hidden: CampusIdViewBinding()
    object Skeleton: CampusIdViewBinding()
    object Processing: CampusIdViewBinding()
    data class Error(val analyticsEvent: FirebaseEvent.CampusIdCardError): CampusIdViewBinding()
}
