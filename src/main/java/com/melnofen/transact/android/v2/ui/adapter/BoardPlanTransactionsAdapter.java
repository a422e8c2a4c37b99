/*
 * Lists board plan transactions in a RecyclerView, inflating one TransactionRow per row and
 * handing each row with its transaction to the injected BoardPlanTransactionBinder, which fills in
 * the content.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.ui.adapter.binder.BoardPlanTransactionBinder;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

import java.util.List;

public class BoardPlanTransactionsAdapter extends RecyclerView.Adapter<BoardPlanTransactionsAdapter.BoardPlanTransactionsViewHolder> {
    /**
     * The caller's list is used directly, so getItemCount and binding read its current contents.
     */
    private List<BoardPlanTransaction> items;
    private BoardPlanTransactionBinder binder;

    public BoardPlanTransactionsAdapter(@NonNull List<BoardPlanTransaction> items, @NonNull BoardPlanTransactionBinder binder) {
        this.items = items;
        this.binder = binder;
    }

    @NonNull
    @Override
    public BoardPlanTransactionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoardPlanTransactionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_inflatable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BoardPlanTransactionsViewHolder holder, int position) {
        binder.bind(holder.transactionRow, this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BoardPlanTransactionsViewHolder extends RecyclerView.ViewHolder {
        TransactionRow transactionRow;

        public BoardPlanTransactionsViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root is cast to TransactionRow, so row_transaction_inflatable
            // must have a TransactionRow root or creating a holder fails with a
            // ClassCastException.
            transactionRow = (TransactionRow)itemView;
        }
    }
}
