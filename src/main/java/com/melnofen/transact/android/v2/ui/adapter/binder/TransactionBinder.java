package com.melnofen.transact.android.v2.ui.adapter.binder;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.model.network.Transaction;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

/**
 * Handles adding {@link Transaction} data to {@link TransactionRow} views.
 */
public class TransactionBinder {
    private Account account;
    private DateFormatProvider dateFormatProvider;

    /**
     * Constructs a transaction binder using the relevant {@link Account} data and a date format
     * provider for date and balance formatting.
     *
     * @param account The account that the binder will use for display purposes.
     * @param dateFormatProvider The date format provider for formatting dates and balances.
     */
    public TransactionBinder(@NonNull Account account,
                             @NonNull DateFormatProvider dateFormatProvider) {
        this.account = account;
        this.dateFormatProvider = dateFormatProvider;
    }

    /**
     * Binds a {@link TransactionAdapter.TransactionAdapterItem} to a {@link TransactionRow}
     * @param item A {@link Transaction} or progress wrapper.
     * @param row A {@link TransactionRow} for Transaction information to be displayed.
     */
    public void bind(@NonNull TransactionAdapter.TransactionAdapterItem item,
                     @NonNull TransactionRow row) {
        // Progress items carry no transaction, so only the spinner is shown.
        if (item instanceof TransactionAdapter.ProgressItem) {
            row.showProgress(true);
            return;
        }
        row.showProgress(false);

        // Every non-progress item is taken to be a TransactionItem; any other subtype throws
        // ClassCastException.
        Transaction transaction = ((TransactionAdapter.TransactionItem)item).transaction;
        row.setTitle(transaction.getLocation());
        // The currency comes from the binder's account, not the transaction, so all rows share one
        // currency. Amounts above zero are green, and zero or below are gray.
        row.setBalance(dateFormatProvider.formatBalance(transaction.getAmount(),
                account.getCurrencyCode()),
                transaction.getAmount() > 0.0 ? R.color.success_green : R.color.text_gray_1);
        row.setDetail(dateFormatProvider.formatDate(transaction));
        // Clears any status text the row held from an earlier bind.
        row.setStatus(null);
    }
}
