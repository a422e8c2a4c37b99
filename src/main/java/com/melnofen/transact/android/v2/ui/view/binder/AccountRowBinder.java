/*
 * Fills an AccountRow from an Account: the name in neutral gray, the account type as description,
 * and the balance as currency code plus symbol followed by an unsigned amount. The sign of the
 * balance is shown only by color, red below zero and green above, and the widget uses a parallel
 * enum mapping.
 */
package com.melnofen.transact.android.v2.ui.view.binder;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.ui.view.AccountRow;
import com.melnofen.transact.android.v2.util.CurrencySymbol;
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;

import javax.inject.Inject;

import timber.log.Timber;

public class AccountRowBinder {


    @Inject
    public AccountRowBinder() { }

    public void bindAccountRow(@NonNull Account account, @NonNull AccountRow accountRow) {
        accountRow.setTitle(account.getName(), R.color.text_gray_1);
        accountRow.setBalance(getBalanceString(account), getBalanceColor(account.getBalance()));
        accountRow.setDescription(account.getType());
    }

    /**
     * Uses the same sign thresholds as getBalanceColor but returns the widget enum, with exactly
     * zero mapping to NEUTRAL.
     */
    public WidgetAccountViewBinding.BalanceColor getBalanceColorWidget(double balance) {
        if (balance < 0) {
            return WidgetAccountViewBinding.BalanceColor.RED;
        } else if (balance > 0) {
            return WidgetAccountViewBinding.BalanceColor.GREEN;
        } else {
            return WidgetAccountViewBinding.BalanceColor.NEUTRAL;
        }
    }


    public String getBalanceString(@NonNull Account account) {
        try {
            Currency currency = Currency.getInstance(account.getCurrencyCode());
            if (currency == null) {
                return "";
            }
            // The locale's currency format is reused with its own symbol blanked, so only the
            // prepended code and symbol appear; for code USD and balance -12.5 in a US locale this
            // gives "USD <symbol> 12.50", because Math.abs drops the minus sign.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance();
            decimalFormat.setCurrency(currency);
            DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
            decimalFormatSymbols.setCurrencySymbol("");

            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            return String.format(
                    "%1$s %2$s",
                    account.getCurrencyCode() + " " + new CurrencySymbol().getSymbol(account.getCurrencyCode()),
                    decimalFormat.format(Math.abs(account.getBalance())));

        } catch (IllegalArgumentException e) {
            // An unknown currency code makes Currency.getInstance throw, and the raw signed
            // balance is returned unformatted instead, such as "-12.5".
            Timber.e(e);
            return String.valueOf(account.getBalance());
        }
    }

    @ColorRes
    public int getBalanceColor(double balance) {
        if (balance < 0) {
            return R.color.error_red;
        } else if (balance > 0) {
            return R.color.success_green;
        } else {
            return R.color.text_gray_1;
        }
    }
}
