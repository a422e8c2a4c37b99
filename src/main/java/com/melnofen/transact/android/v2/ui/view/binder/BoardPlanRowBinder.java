/*
 * Fills an AccountRow for a meal board plan: the name, grayed when the plan is inactive, a short
 * expiration text, and, when the plan has a balance, a meal count for the period option stored per
 * plan, with a matching period label. balanceForBoardPlan picks the number for that option, and
 * balanceStringForBoardPlan and the color methods turn it into text and color, with -2 standing
 * for unlimited meals. The Context supplies strings and plurals, and the preferences supply the
 * option for each plan.
 */
package com.melnofen.transact.android.v2.ui.view.binder;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.AccountRow;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding;

import java.util.Calendar;

import javax.inject.Inject;

public class BoardPlanRowBinder {

    private Context context;
    private DateFormatProvider dateProvider;
    private BoardPlanBalancePreferences balancePreferences;

    @Inject
    public BoardPlanRowBinder(@NonNull Context context, @NonNull DateFormatProvider dateProvider, @NonNull BoardPlanBalancePreferences balancePreferences) {
        this.context = context;
        this.dateProvider = dateProvider;
        this.balancePreferences = balancePreferences;
    }

    public void bindBoardPlanRow(@NonNull AccountRow boardPlanRow, @NonNull BoardPlan boardPlan) {
        boolean active = boardPlan.isActive();
        String name = boardPlan.getName();
        String expirationInfo = dateProvider.getExpirationShort(boardPlan);

        boardPlanRow.setTitle(name, active ? R.color.text_gray_1 : R.color.text_gray_3);

        boardPlanRow.setDescription(expirationInfo);

        // getBalance returns an optional-style wrapper that or(null) unwraps; a plan without a
        // balance returns here, leaving the row's balance and period text untouched.
        BoardPlanBalance balance = boardPlan.getBalance().or((BoardPlanBalance) null);
        if (balance == null) {
            return;
        }
        BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption = balancePreferences.getOptionForBoardPlan(boardPlan);
        // The UNLIMITED option shows the unlimited-meals text with an empty period label, whatever
        // counts the balance holds.
        if (balanceOption == BoardPlanBalancePreferences.BoardPlanBalanceOption.UNLIMITED) {
            int colorRes = colorForBalance(boardPlan, balanceOption);
            boardPlanRow.setBalance(context.getString(R.string.unlimited_meals), colorRes);
            boardPlanRow.setTimePeriod("");
        } else {
            boardPlanRow.setBalance(balanceStringForBoardPlan(balance, balanceOption), colorForBalance(boardPlan, balanceOption));
            boardPlanRow.setTimePeriod(labelForBoardPlanOption(balanceOption));
        }
    }

    @ColorRes
    public int colorForBalance(@NonNull BoardPlan boardPlan,
                               @NonNull BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption) {
        // For the unlimited option the color is green when the plan is active and gray otherwise,
        // without looking at the balance.
        if (balanceOption == BoardPlanBalancePreferences.BoardPlanBalanceOption.UNLIMITED) {
            return boardPlan.isActive() ? R.color.success_green : R.color.text_gray_3;
        } else {
            BoardPlanBalance balance = boardPlan.getBalance().or((BoardPlanBalance) null);
            // Inactive plans and plans without a balance are gray; otherwise a count of 3 is
            // green, while 0 or any negative value other than -2 is red.
            if (boardPlan.isActive() && balance != null) {
                int balanceInt = balanceForBoardPlan(balance, balanceOption);
                // -2 marks an unlimited balance
                return balanceInt == -2
                  || balanceInt > 0 ? R.color.success_green : R.color.error_red;
            }
            return R.color.text_gray_3;
        }
    }

    /**
     * Widget counterpart of colorForBalance with no UNLIMITED shortcut: that option falls to the
     * default case of balanceForBoardPlan, giving 0 and so RED for an active plan that has a
     * balance.
     */
    public WidgetAccountViewBinding.BalanceColor colorForBalanceWidget(@NonNull BoardPlan boardPlan,
                                     @NonNull BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption) {

        BoardPlanBalance balance = boardPlan.getBalance().or((BoardPlanBalance) null);
        if (boardPlan.isActive() && balance != null) {
            int balanceInt = balanceForBoardPlan(balance, balanceOption);
            return balanceInt == -2
              || balanceInt > 0 ? WidgetAccountViewBinding.BalanceColor.GREEN : WidgetAccountViewBinding.BalanceColor.RED;
        } else {
            return WidgetAccountViewBinding.BalanceColor.NEUTRAL;
        }
    }

    /**
     * The count is passed both as the plural quantity and as the format argument, so 1 selects the
     * singular form and 5 the plural form, while -2 becomes the unlimited text.
     */
    public String balanceStringForBoardPlan(@NonNull BoardPlanBalance balance,
                                            @NonNull BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption) {
        int balanceInt = balanceForBoardPlan(balance, balanceOption);

        return balanceInt == -2
          ? context.getString(R.string.unlimited_meals)
                : context.getResources()
          .getQuantityString(
                R.plurals.meals_plural,
                balanceInt,
                balanceInt
          );
    }

    /**
     * Returns the count for the chosen period; an option with no case here, such as UNLIMITED,
     * gives 0.
     */
    private int balanceForBoardPlan(@NonNull BoardPlanBalance balance, @NonNull BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption) {
        switch (balanceOption) {
            case TODAY:
                // Calendar.getInstance uses the device's default time zone and locale, so "today"
                // is the local weekday.
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                // Each Calendar constant is mapped by name to its DaysOfWeek ordinal instead of
                // doing arithmetic on DAY_OF_WEEK (Sunday is 1), which ties the index into
                // getDayBalanceItems to the DaysOfWeek order; the list must hold one entry per day
                // in that order.
                switch (day) {
                    case Calendar.SUNDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.SUNDAY.ordinal()).getBalance();

                    case Calendar.MONDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.MONDAY.ordinal()).getBalance();

                    case Calendar.TUESDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.TUESDAY.ordinal()).getBalance();

                    case Calendar.WEDNESDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.WEDNESDAY.ordinal()).getBalance();

                    case Calendar.THURSDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.THURSDAY.ordinal()).getBalance();

                    case Calendar.FRIDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.FRIDAY.ordinal()).getBalance();

                    case Calendar.SATURDAY:
                        return balance.getDayBalanceItems().get(BoardPlanBalance.DaysOfWeek.SATURDAY.ordinal()).getBalance();

                    // DAY_OF_WEEK only yields 1 to 7, all handled above, so this branch is not
                    // reached with real calendar values.
                    default:
                        return 0;
                }
            case THIS_WEEK:
                return balance.getWeekBalance();
            case THIS_MONTH:
                return balance.getMonthBalance();
            case THIS_SEMESTER_QUARTER:
                return balance.quarterOrSemesterBalance();
            case THIS_YEAR:
                return balance.getYearBalance();
            default:
                return 0;
        }
    }

    /**
     * Supplies the period label shown beside the balance; UNLIMITED and any other unlisted option
     * get an empty string, and bindBoardPlanRow clears the label for UNLIMITED itself anyway.
     */
    private String labelForBoardPlanOption(@NonNull BoardPlanBalancePreferences.BoardPlanBalanceOption balanceOption) {
        switch (balanceOption) {
            case TODAY:
                return context.getString(R.string.today);
            case THIS_WEEK:
                return context.getString(R.string.this_week);
            case THIS_MONTH:
                return context.getString(R.string.this_month);
            case THIS_SEMESTER_QUARTER:
                return context.getString(R.string.this_semester_quarter);
            case THIS_YEAR:
                return context.getString(R.string.this_year);
            default:
                return "";
        }
    }
}
