/*
 * Lists the states BoardPlansCardView.bind accepts: hidden, skeleton, an error carrying an
 * analytics event, or a result holding the plans to list.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.model.network.BoardPlan

open class BoardPlansCardViewBinding {
    object Hidden : BoardPlansCardViewBinding()
    object Skeleton: BoardPlansCardViewBinding()
    data class Error(val analyticsEvent: FirebaseEvent.BoardPlansCardError): BoardPlansCardViewBinding()
    data class BoardPlansResult(val boardPlans: List<BoardPlan>): BoardPlansCardViewBinding()
}
