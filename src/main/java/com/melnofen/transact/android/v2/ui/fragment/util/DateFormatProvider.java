/*
 * Turns server timestamp strings from board plans, transactions and scheduled deposits into
 * display text, and formats currency balances, using the injected Context for localized string
 * resources. Each method builds its own SimpleDateFormat instances on every call, so no formatter
 * state is shared and the methods can be called in any order. A ParseException never escapes: it
 * becomes an empty string, false, or the not_applicable resource, depending on the method. Output
 * formats use the device's default time zone and locale.
 */
package com.melnofen.transact.android.v2.ui.fragment.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.model.network.Transaction;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class DateFormatProvider {

    private static final String OUTPUT_DATE_FORMAT = "MM/dd/yyyy";

    private static final String OUTPUT_DATE_FORMAT_BOARD_PLAN = "MM/dd/yyyy hh:mm a";

    private static final String OUTPUT_DATE_FORMAT_SHORT = "MMM dd, yyyy";

    /**
     * Holds the same pattern as OUTPUT_DATE_FORMAT; only the surrounding resource string differs.
     */
    private static final String OUTPUT_DATE_FORMAT_LONG = "MM/dd/yyyy";

    /**
     * The Z letter reads an RFC 822 numeric offset such as +0000 or -0500, so the parsed instant
     * follows the offset carried in the string.
     */
    private static final String ACTIVE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Expects exactly a three-digit fraction before the offset; formatDate(ScheduledDeposit) trims
     * longer fractions to fit.
     */
    private static final String SCHEDULED_DEPOSIT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final String TRANSACTION_DATE_FORMAT = ACTIVE_DATE_FORMAT;

    private static final String UTC_TIMEZONE = "UTC";

    private Context context;

    @Inject
    public DateFormatProvider(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public String getExpirationShort(@NonNull BoardPlan boardPlan) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(ACTIVE_DATE_FORMAT);
            dateFormat.setTimeZone(TimeZone.getTimeZone(UTC_TIMEZONE));

            DateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT_SHORT);
            // Output is rendered in the device's current zone, so an expiry at 00:00+0000 shows as
            // the previous day on a device at UTC-5.
            outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());

            // Both dates are parsed before any branch runs, so an unparseable activeFrom returns
            // "" even for an active plan whose activeTo is valid.
            Date dateFrom = dateFormat.parse(boardPlan.getActiveFrom());
            Date dateTo = dateFormat.parse(boardPlan.getActiveTo());

            // The branches are checked in order. An active plan shows its end date. An inactive
            // plan whose start lies in the future shows its start date. Any other inactive plan
            // gets the plain inactive text. The isActive flag wins over the dates.
            if (boardPlan.isActive()) {
                return context.getString(R.string.expires_format,
                        outputFormat.format(dateTo));
            } else if (dateFrom.after(new Date())) {
                return context.getString(R.string.inactive_format,
                        outputFormat.format(dateFrom));
            } else {
                return context.getString(R.string.inactive);
            }
        } catch (ParseException e) {
            // unparseable dates fall through to an empty string
        }

        return "";
    }

    public boolean isBoardPlanPastEndDate(@NonNull BoardPlan boardPlan) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(ACTIVE_DATE_FORMAT);
            dateFormat.setTimeZone(TimeZone.getTimeZone(UTC_TIMEZONE));

            Date date = dateFormat.parse(boardPlan.getActiveTo());

            // Returns true only when activeTo is strictly earlier than the current moment; an end
            // equal to now counts as not past.
            return date.before(new Date());
        } catch (ParseException e) {
            // unparseable dates count as not past the end date
        }

        return false;
    }

    @NonNull
    public String getExpirationLong(@NonNull BoardPlan boardPlan) {
        try {
            DateFormat dateFormat = new SimpleDateFormat(ACTIVE_DATE_FORMAT);
            dateFormat.setTimeZone(TimeZone.getTimeZone(UTC_TIMEZONE));

            DateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT_LONG);
            outputFormat.setTimeZone(Calendar.getInstance().getTimeZone());

            Date date = dateFormat.parse(boardPlan.getActiveTo());

            // Uses the numeric MM/dd/yyyy form and falls back to not_applicable rather than an
            // empty string on bad input.
            return context.getString(R.string.expires_format_long,
                    outputFormat.format(date));
        } catch (ParseException e) {
            return context.getString(R.string.not_applicable);
        }
    }

    public String formatTransactionTime(@NonNull BoardPlanTransaction boardPlanTransaction){
        try{
            DateFormat dateFormat = new SimpleDateFormat(TRANSACTION_DATE_FORMAT);
            Date date = dateFormat.parse(boardPlanTransaction.getTimeStamp());
            // No zone is set on either formatter, so the instant is shown in the default zone on a
            // 12-hour clock; for example, 14:05 local becomes "02:05 PM".
            return new SimpleDateFormat(OUTPUT_DATE_FORMAT_BOARD_PLAN)
                    .format(date);
        }catch(ParseException e){

        }
        return "";
    }

    @NonNull
    public String formatBalance(double balanceValue, @NonNull String balanceCurrencyCode) {
        Currency currency = Currency.getInstance(balanceCurrencyCode);

        if (currency == null) {
            return "";
        }

        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);

        String plusMinus = context.getString(balanceValue >= 0.0
                ? R.string.positive_symbol : R.string.negative_symbol);

        return String.format("%1$s %2$s %3$s", plusMinus, format.format(Math.abs(balanceValue)), balanceCurrencyCode);
    }

    @NonNull
    public String formatDate(@Nullable Transaction transaction) {
        // A null transaction returns "" without logging, while a parse failure is logged through
        // Timber.
        if (transaction == null) {
            return "";
        }
        String date = transaction.getTimestamp();

        try {
            DateFormat dateFormat = new SimpleDateFormat(TRANSACTION_DATE_FORMAT);
            Date dateObj = dateFormat.parse(date);
            return new SimpleDateFormat(OUTPUT_DATE_FORMAT)
                    .format(dateObj);
        } catch (ParseException e) {
            Timber.e(e);
            return "";
        }
    }

    @NonNull
    public String formatDate(@Nullable ScheduledDeposit scheduledDeposit) {
        if (scheduledDeposit == null) {
            return "";
        }
        String date = scheduledDeposit.getNextScheduledDate();
        try {
            // Scheduled deposit dates carry seven fraction digits, so they are cut to milliseconds
            // and read with their own pattern.
            DateFormat dateFormat = new SimpleDateFormat(SCHEDULED_DEPOSIT_FORMAT);
            // The regex keeps the first three fraction digits and drops the rest, so
            // "10:15:30.1234567-0500" becomes "10:15:30.123-0500". A string with exactly three
            // digits does not match and passes through unchanged. A string with no fraction fails
            // the .SSS pattern and returns "".
            Date dateObj = dateFormat.parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            return new SimpleDateFormat(OUTPUT_DATE_FORMAT)
                    .format(dateObj);
        } catch (ParseException e) {
            Timber.e(e);
            return "";
        }
    }
}
