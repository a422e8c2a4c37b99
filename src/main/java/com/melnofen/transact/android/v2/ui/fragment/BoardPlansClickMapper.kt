package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardClick

import io.reactivex.rxjava3.functions.Function

internal object BoardPlansClickMapper : Function<BoardPlansCardClick, AccountsAction> {
    override fun apply(click: BoardPlansCardClick): AccountsAction {
        // The when has no else branch, so each new click type needs its own branch.
        return when (click) {
            is BoardPlansCardClick.BoardPlanClick -> click.run {
                AccountsAction.BoardPlanTap(boardPlan)
            }

            BoardPlansCardClick.RetryClick -> AccountsAction.RetryBoardPlansTap
        }
    }
}
