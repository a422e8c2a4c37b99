/*
 * Stores, for each board plan, which balance period the user chose, keyed by plan ID in a private
 * preferences file. Reads go through BoardPlanBalancePreferencesUtil, and writes store the
 * option's ordinal.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance;

import javax.inject.Inject;

public class BoardPlanBalancePreferences {

    private static final String PREFS_NAME = "boardPlanDefaults";

    private final SharedPreferences sharedPreferences;

    /**
     * The ordinal is what gets saved, so reordering or inserting constants changes the meaning of
     * values already stored.
     */
    public enum BoardPlanBalanceOption {
        TODAY,
        THIS_WEEK,
        THIS_MONTH,
        THIS_SEMESTER_QUARTER,
        THIS_YEAR,
        UNLIMITED;
    }

    @Inject
    public BoardPlanBalancePreferences(@NonNull Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public BoardPlanBalanceOption getOptionForBoardPlan(@NonNull BoardPlan boardPlan) {
        // A null balance returns UNLIMITED without consulting stored preferences.
        BoardPlanBalance balance = boardPlan.getBalance().or(null);

        if (balance == null) {
            return BoardPlanBalanceOption.UNLIMITED;
        }

        return new BoardPlanBalancePreferencesUtil().
                getOptionForBoardPlan(sharedPreferences, boardPlan.getId(), balance);
    }

    public void setOptionForBoardPlan(@NonNull BoardPlan boardPlan, @NonNull BoardPlanBalanceOption option) {
        // For example, choosing THIS_MONTH stores the integer 2 under the plan's ID.
        sharedPreferences.edit().putInt(boardPlan.getId(), option.ordinal()).apply();
    }
}
