package com.melnofen.transact.android.v2.ui.adapter.binder;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

/**
 * Handles adding {@link ScheduledDeposit} data to {@link TransactionRow} views.
 */

public class ScheduledDepositBinder {
    private DepositClickListener listener;
    private DateFormatProvider dateFormatProvider;

    /**
     * Constructs this binder from its constructor fields.
     * @param dateFormatProvider Used for formatting the date of a scheduled deposit.
     * @param listener Listens to clicks to each row.
     */
    public ScheduledDepositBinder(@NonNull DateFormatProvider dateFormatProvider,
                                  @NonNull DepositClickListener listener) {
        this.dateFormatProvider = dateFormatProvider;
        this.listener = listener;
    }

    /**
     * Binds a {@link ScheduledDepositAdapter.DepositAdapterItem} to a {@link TransactionRow}.
     * @param item A {@link ScheduledDeposit} or progress indicator within a single wrapper.
     * @param row A {@link TransactionRow} for displaying {@link ScheduledDeposit} information.
     */
    public void bind(@NonNull ScheduledDepositAdapter.DepositAdapterItem item,
                     @NonNull TransactionRow row) {
        // Progress items carry no deposit, so only the spinner is switched on and the row's other
        // fields are left untouched.
        if (item instanceof ScheduledDepositAdapter.ProgressItem) {
            row.showProgress(true);
            return;
        }

        // A row that showed progress earlier would otherwise keep its spinner over the deposit
        // data.
        row.showProgress(false);

        // Every item that is not a ProgressItem is taken to be a DepositItem; any other subtype
        // throws ClassCastException here.
        final ScheduledDeposit scheduledDeposit =
                ((ScheduledDepositAdapter.DepositItem) item).deposit;
        // Only strictly positive amounts are green; zero and negative amounts use gray.
        int balancePrefixResId = scheduledDeposit.getAmount() > 0.0 ?
                R.color.success_green : R.color.text_gray_1;
        String formattedBalance = dateFormatProvider.formatBalance(scheduledDeposit.getAmount(),
                scheduledDeposit.getCurrencyCode());

        row.setBalance(formattedBalance, balancePrefixResId);
        row.setDetail(dateFormatProvider.formatDate(scheduledDeposit));
        row.setTitle(scheduledDeposit.getPaymentMethod());
        row.setStatus(scheduledDeposit.getReadableState());
        // Each bind sets a new listener, and the captured final deposit makes a click report the
        // deposit bound at this time.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDepositClick(scheduledDeposit);
            }
        });
    }

    /**
     * An interface for listening to clicks on {@link TransactionRow} views.
     */
    public interface DepositClickListener {
        /**
         * Called when a transaction row is clicked.
         * @param item The transaction that represents the clicked row.
         */
        void onDepositClick(@NonNull ScheduledDeposit item);
    }
}
