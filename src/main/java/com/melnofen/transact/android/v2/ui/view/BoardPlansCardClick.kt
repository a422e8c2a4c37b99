/*
 * Click events from the board plans card: selecting one plan, or asking to retry.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.model.network.BoardPlan

sealed class BoardPlansCardClick {
    data class BoardPlanClick(val boardPlan: BoardPlan) : BoardPlansCardClick()
    object RetryClick : BoardPlansCardClick()
}
