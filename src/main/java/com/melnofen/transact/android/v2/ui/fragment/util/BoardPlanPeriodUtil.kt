/*
 * Works out which balance periods of a board plan can be offered. validPeriods drops every period
 * whose balance is marked unlimited, using isCurrentDayUnlimited for today.
 * boardPlanBalanceOptionForBoardPlan then picks a default from what is left.
 */
package com.melnofen.transact.android.v2.ui.fragment.util

import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption
import java.util.Calendar
import timber.log.Timber

object BoardPlanPeriodUtil {

    fun validPeriods(boardPlanBalance: BoardPlanBalance?): List<BoardPlanBalanceOption> {
        // A missing balance yields no periods, so boardPlanBalanceOptionForBoardPlan then returns
        // null.
        boardPlanBalance ?: return listOf()
        // A balance of -2 marks an unlimited period
        return listOfNotNull(
            BoardPlanBalanceOption.TODAY.takeUnless { isCurrentDayUnlimited(boardPlanBalance) },
            BoardPlanBalanceOption.THIS_WEEK.takeUnless { boardPlanBalance.weekBalance == -2 },
            BoardPlanBalanceOption.THIS_MONTH.takeUnless { boardPlanBalance.monthBalance == -2 },
            BoardPlanBalanceOption.THIS_SEMESTER_QUARTER.takeUnless { boardPlanBalance.quarterOrSemesterBalance() == -2 },
            BoardPlanBalanceOption.THIS_YEAR.takeUnless { boardPlanBalance.yearBalance == -2 }
        )
    }

    fun boardPlanBalanceOptionForBoardPlan(boardPlan: BoardPlan): BoardPlanBalanceOption? {
        // THIS_WEEK wins whenever it is still valid; otherwise the smallest remaining option by
        // the type's comparison order is returned.
        return validPeriods(boardPlan.balance.or(null))
            .run {
                if (isEmpty()) return null
                if (contains(BoardPlanBalanceOption.THIS_WEEK)) return BoardPlanBalanceOption.THIS_WEEK
                return minOrNull()
            }
    }

    fun isCurrentDayUnlimited(boardPlanBalance: BoardPlanBalance): Boolean {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) in the default time zone, so Sunday
        // maps to index 0; a Wednesday gives 4 - 1 = 3 and reads dayBalanceItems[3].
        val index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        if (boardPlanBalance.dayBalanceItems.isNotEmpty() && index >= 0 && index < boardPlanBalance.dayBalanceItems.size) {
            val dayItem = boardPlanBalance.dayBalanceItems.getOrNull(index)
            return dayItem?.getBalance() == -2
        } else {
            // A day list too short for today's index is logged and counted as limited, so TODAY
            // stays in validPeriods.
            Timber.tag("BalanceCheck").e("index $index out of bounds. List size: ${boardPlanBalance.dayBalanceItems.size}")
        }

        return false
    }
}
