package com.melnofen.transact.android.v2.ui.adapter.binder;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

/**
 * An interface for binding a BoardPlanTransaction to a TransactionRow
 */
public interface BoardPlanTransactionBinder {
    /**
     * Applies a Board Plan transaction to a TransactionRow.
     * @param transactionRow A row to bind the transaction to.
     * @param transaction The transaction used to bind the row to.
     */
    void bind(@NonNull TransactionRow transactionRow, @NonNull BoardPlanTransaction transaction);
}
