package com.melnofen.transact.android.v2.util

import android.content.SharedPreferences
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance
import com.melnofen.transact.android.v2.ui.fragment.util.BoardPlanPeriodUtil
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption.THIS_WEEK
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption.UNLIMITED
import timber.log.Timber

/**
 * Manages BoardPlanBalance period preferences in [SharedPreferences].
 */
class BoardPlanBalancePreferencesUtil {

    /**
     * Get the appropriate [BoardPlanBalanceOption] option for a given [BoardPlanBalance] object.
     *
     * The stored option is only used if it is one of [BoardPlanPeriodUtil.validPeriods].
     *
     * If no stored valid option is found (an unset value defaults to [Int.MIN_VALUE]):
     *  1. If the valid option list is empty, [BoardPlanBalancePreferences.BoardPlanBalanceOption.UNLIMITED] is returned
     *  2. Otherwise [BoardPlanBalancePreferences.BoardPlanBalanceOption.THIS_WEEK] is returned if it is valid
     *  3. Otherwise the valid option with the lowest ordinal is returned
     *
     * @param sharedPreferences the [SharedPreferences] containing board plan period preferences
     * @param boardPlanId unique board plan id
     * @param boardPlanBalance the [BoardPlanBalance] object
     * @return Corresponding [BoardPlanBalanceOption] of the board plan id, or the fallback described above
     * whenever a valid mapping cannot be found.
     */
    fun getOptionForBoardPlan(
        sharedPreferences: SharedPreferences,
        boardPlanId: String,
        boardPlanBalance: BoardPlanBalance
    ): BoardPlanBalanceOption {
        val validPeriods = BoardPlanPeriodUtil.validPeriods(boardPlanBalance)
        return try {
            // first throws NoSuchElementException when no valid period has the stored ordinal.
            // That exception, and a ClassCastException from getInt on a non-Int value, both land
            // in the catch below.
            validPeriods.first {
                // Int.MIN_VALUE matches no ordinal, so an unset id always takes the fallback.
                it.ordinal == sharedPreferences.getInt(
                    boardPlanId,
                    Int.MIN_VALUE
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
            handleException(validPeriods)
        }
    }

    private fun handleException(validPeriods: List<BoardPlanBalanceOption>): BoardPlanBalanceOption {
        return when {
            // Checked first so minByOrNull below never returns null and the !! cannot throw.
            validPeriods.isEmpty() -> UNLIMITED
            // THIS_WEEK wins even when another valid option has a lower ordinal.
            validPeriods.contains(THIS_WEEK) -> THIS_WEEK
            else -> validPeriods.minByOrNull { it.ordinal }!!
        }
    }
}
