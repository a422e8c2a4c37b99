/*
 * Orders board plan transactions either by timestamp or by used count, and wraps the sorted list
 * in a BoardPlanState along with the next sort direction. Each sort call toggles the direction: a
 * current UP becomes DOWN, and anything else becomes UP. Sorting happens in place on the caller's
 * list through Collections.sort, which is stable, so entries with equal keys keep their earlier
 * relative order. sortInitialTransactions sets the starting order, with the largest timestamp
 * first.
 */
package com.melnofen.transact.android.v2.util;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransactionList;
import com.melnofen.transact.android.v2.ui.view.SortView;
import com.melnofen.transact.android.v2.vm.state.BoardPlanState;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class BoardPlanTransactionSorter
{
    /**
     * Ascending order by the timestamp's own compareTo; wrapping it in Collections.reverseOrder
     * gives descending order.
     */
    private Comparator<BoardPlanTransaction> transactionDateComparator = new Comparator<BoardPlanTransaction>()
    {
        @Override
        public int compare(@NonNull BoardPlanTransaction transaction1, @NonNull BoardPlanTransaction transaction2)
        {
            return transaction1.getTimeStamp().compareTo(transaction2.getTimeStamp());
        }
    };

    private Comparator<BoardPlanTransaction> transactionAmountComparator = new Comparator<BoardPlanTransaction>()
    {
        @Override
        public int compare(@NonNull BoardPlanTransaction transaction1, @NonNull BoardPlanTransaction transaction2)
        {
            // Explicit three-way result from the counts: 3 vs 5 gives -1, 5 vs 3 gives 1, and
            // equal counts give 0.
            if(transaction1.getCountUsed() == transaction2.getCountUsed())
            {
                return 0;
            }
            return transaction1.getCountUsed() > transaction2.getCountUsed() ? 1 : -1;
        }
    };

    @Inject
    public BoardPlanTransactionSorter()
    {

    }

    public BoardPlanState sortTransactionDate(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState currentSort)
    {
        // If the current is NONE or DOWN, our next sort is UP otherwise it's DOWN
        SortView.SortState nextSort = currentSort == SortView.SortState.UP ? SortView.SortState.DOWN : SortView.SortState.UP;
        // DOWN sorts by descending timestamp and UP by ascending timestamp.
        if(nextSort == SortView.SortState.DOWN)
        {
            Collections.sort(transactions, Collections.reverseOrder(transactionDateComparator));
        }
        else
        {
            Collections.sort(transactions, transactionDateComparator);
        }

        // The date direction is passed in the first sort position and DOWN in the second;
        // sortTransactionsAmount uses the opposite positions.
        return BoardPlanState.transactionsSort(transactions, nextSort, SortView.SortState.DOWN);
    }

    public BoardPlanState sortTransactionsAmount(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState currentSort)
    {
        // If the current is UP, our next sort is DOWN otherwise it's UP
        SortView.SortState nextSort = currentSort == SortView.SortState.UP ? SortView.SortState.DOWN : SortView.SortState.UP;
        // Here UP sorts by descending count and DOWN by ascending count, which is the opposite
        // mapping to the date sort.
        if(nextSort == SortView.SortState.UP)
        {
            Collections.sort(transactions, Collections.reverseOrder(transactionAmountComparator));
        }
        else
        {
            Collections.sort(transactions, transactionAmountComparator);
        }

        return BoardPlanState.transactionsSort(transactions, SortView.SortState.DOWN, nextSort);
    }

    public BoardPlanTransactionList sortInitialTransactions(@NonNull BoardPlanTransactionList transactionList)
    {
        List<BoardPlanTransaction> transactions = transactionList.getTransactions();
        // Reversed timestamp order puts the largest timestamp first; the list from getTransactions
        // is sorted in place and the same wrapper is returned.
        Collections.sort(transactions, Collections.reverseOrder(transactionDateComparator));
        return transactionList;
    }

}
