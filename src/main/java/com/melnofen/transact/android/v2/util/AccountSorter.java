/*
 * Reorders the account-detail lists of transactions and scheduled deposits for the sort controls,
 * and wraps each result in an AccountDetailState. Each toggle method flips the current SortState,
 * sorts the caller's list in place by date or by amount, copies the list into adapter items, and
 * pairs it with a date state and an amount state. The state of the column that was not sorted is
 * reset to DOWN. The two initial methods set a default date order before any toggle has happened.
 */
package com.melnofen.transact.android.v2.util;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter;
import com.melnofen.transact.android.v2.ui.view.SortView;
import com.melnofen.transact.android.v2.vm.state.AccountDetailState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AccountSorter {

    @Inject
    public AccountSorter() {}

    /**
     * Orders by timestamp ascending, oldest first, using the timestamps' own compareTo; callers
     * reverse it to get newest first.
     */
    private Comparator<TransactionAdapter.TransactionItem> transactionDateComparator = new Comparator<TransactionAdapter.TransactionItem>() {
        @Override
        public int compare(@NonNull TransactionAdapter.TransactionItem transaction1, @NonNull TransactionAdapter.TransactionItem transaction2) {
            return transaction1.transaction.getTimestamp().compareTo(transaction2.transaction.getTimestamp());
        }
    };

    /**
     * Returns only -1, 0 or 1 from direct comparisons; amounts 5 and 3 give 1, amounts 3 and 5
     * give -1, and equal amounts give 0.
     */
    private Comparator<TransactionAdapter.TransactionItem> transactionAmountComparator = new Comparator<TransactionAdapter.TransactionItem>() {
        @Override
        public int compare(@NonNull TransactionAdapter.TransactionItem transaction1, @NonNull TransactionAdapter.TransactionItem transaction2) {
            return (transaction1.transaction.getAmount() == transaction2.transaction.getAmount()) ?
                    0 : (transaction1.transaction.getAmount() > transaction2.transaction.getAmount() ? 1 : -1);
        }
    };

    /**
     * Orders deposits by next scheduled date, earliest first.
     */
    private Comparator<ScheduledDepositAdapter.DepositItem> depositDateComparator = new Comparator<ScheduledDepositAdapter.DepositItem>() {
        @Override
        public int compare(@NonNull ScheduledDepositAdapter.DepositItem deposit1, @NonNull ScheduledDepositAdapter.DepositItem deposit2) {
            return deposit1.deposit.getNextScheduledDate().compareTo(deposit2.deposit.getNextScheduledDate());
        }
    };

    private Comparator<ScheduledDepositAdapter.DepositItem> depositAmountComparator = new Comparator<ScheduledDepositAdapter.DepositItem>() {
        @Override
        public int compare(@NonNull ScheduledDepositAdapter.DepositItem deposit1, @NonNull ScheduledDepositAdapter.DepositItem deposit2) {
            return (deposit1.deposit.getAmount() == deposit2.deposit.getAmount()) ?
                    0 : (deposit1.deposit.getAmount() > deposit2.deposit.getAmount() ? 1 : -1);
        }
    };

    /**
     * Flips the date direction: currentSort UP becomes DOWN and sorts newest first, while DOWN (or
     * any other value) becomes UP and sorts oldest first.
     */
    public AccountDetailState sortTransactionsDate(@NonNull List<TransactionAdapter.TransactionItem> transactions, @NonNull SortView.SortState currentSort) {
        SortView.SortState state = (currentSort == SortView.SortState.UP) ? SortView.SortState.DOWN : SortView.SortState.UP;
        if (state == SortView.SortState.DOWN) {
            // Collections.sort is stable, so items with equal timestamps keep their existing
            // relative order.
            Collections.sort(transactions, Collections.reverseOrder(transactionDateComparator));
        } else {
            Collections.sort(transactions, transactionDateComparator);
        }
        // The date state is the second argument and the amount state is reset to DOWN.
        return AccountDetailState.transactionsResult(convertToAdapterItems(transactions), state, SortView.SortState.DOWN);
    }

    /**
     * Uses the same flip, but the direction maps the other way round: a new state of UP puts the
     * largest amount first. For example, currentSort DOWN gives UP, so amounts 3, 9, 5 become 9,
     * 5, 3.
     */
    public AccountDetailState sortTransactionsAmount(@NonNull List<TransactionAdapter.TransactionItem> transactions, @NonNull SortView.SortState currentSort) {
        SortView.SortState state = (currentSort == SortView.SortState.UP) ? SortView.SortState.DOWN : SortView.SortState.UP;
        if (state == SortView.SortState.UP) {
            Collections.sort(transactions, Collections.reverseOrder(transactionAmountComparator));
        } else {
            Collections.sort(transactions, transactionAmountComparator);
        }
        // The amount state goes in the third argument here and the date state is reset to DOWN.
        return AccountDetailState.transactionsResult(convertToAdapterItems(transactions), SortView.SortState.DOWN, state);
    }

    /**
     * Works like sortTransactionsDate: a new state of DOWN puts the latest next scheduled date
     * first, and UP puts the earliest first.
     */
    public AccountDetailState sortDepositsDate(@NonNull List<ScheduledDepositAdapter.DepositItem> deposits, @NonNull SortView.SortState currentSort) {
        SortView.SortState state = (currentSort == SortView.SortState.UP) ? SortView.SortState.DOWN : SortView.SortState.UP;
        if (state == SortView.SortState.DOWN) {
            Collections.sort(deposits, Collections.reverseOrder(depositDateComparator));
        } else {
            Collections.sort(deposits, depositDateComparator);
        }
        return AccountDetailState.depositsResult(convertToDepositAdapterItems(deposits), state, SortView.SortState.DOWN);
    }

    /**
     * Works like sortTransactionsAmount: a new state of UP puts the largest deposit first, and
     * DOWN puts the smallest first.
     */
    public AccountDetailState sortDepositsAmount(@NonNull List<ScheduledDepositAdapter.DepositItem> deposits, @NonNull SortView.SortState currentSort) {
        SortView.SortState state = (currentSort == SortView.SortState.UP) ? SortView.SortState.DOWN : SortView.SortState.UP;
        if (state == SortView.SortState.UP) {
            Collections.sort(deposits, Collections.reverseOrder(depositAmountComparator));
        } else {
            Collections.sort(deposits, depositAmountComparator);
        }
        return AccountDetailState.depositsResult(convertToDepositAdapterItems(deposits), SortView.SortState.DOWN, state);
    }

    /**
     * Default order is newest first, with both states reported as DOWN, so the first date tap
     * (currentSort DOWN) moves to UP, oldest first.
     */
    public AccountDetailState sortInitialTransactions(@NonNull List<TransactionAdapter.TransactionItem> items) {
        Collections.sort(items, Collections.reverseOrder(transactionDateComparator));
        return AccountDetailState.transactionsResult(convertToAdapterItems(items), SortView.SortState.DOWN, SortView.SortState.DOWN);
    }

    /**
     * Default deposit order puts the earliest next scheduled date first, and both states are
     * reported as DOWN.
     */
    public AccountDetailState sortInitialDeposits(@NonNull List<ScheduledDepositAdapter.DepositItem> deposits) {
        Collections.sort(deposits, depositDateComparator);
        return AccountDetailState.depositsResult(convertToDepositAdapterItems(deposits), SortView.SortState.DOWN, SortView.SortState.DOWN);
    }

    /**
     * Makes a shallow copy that widens TransactionItem to TransactionAdapterItem. Because it is a
     * new list, later in-place sorts of the caller's list do not reorder a state already returned.
     */
    private List<TransactionAdapter.TransactionAdapterItem> convertToAdapterItems(@NonNull List<TransactionAdapter.TransactionItem> transactions) {
        return new ArrayList<>(transactions);
    }

    private List<ScheduledDepositAdapter.DepositAdapterItem> convertToDepositAdapterItems(@NonNull List<ScheduledDepositAdapter.DepositItem> depositItems) {
        return new ArrayList<>(depositItems);
    }
}
