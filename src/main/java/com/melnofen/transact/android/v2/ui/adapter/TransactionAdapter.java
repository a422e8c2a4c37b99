/*
 * Lists transactions in a RecyclerView, with six placeholder rows available while data loads. Each
 * entry is a TransactionItem wrapping a Transaction or a ProgressItem placeholder; all rows share
 * the TransactionRow layout, and TransactionBinder draws each kind. submitList swaps in a new list
 * and lets DiffUtil animate the difference; showProgress submits the shared placeholders through
 * the same path. currentItems returns a copy of what is on screen, for example for saving state.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.network.Transaction;
import com.melnofen.transact.android.v2.ui.adapter.binder.TransactionBinder;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Equality and hash both depend only on the wrapped transaction, so DiffUtil treats two
     * wrappers of equal transactions as one row.
     */
    public static class TransactionItem extends TransactionAdapterItem implements Parcelable {
        /**
         * Not final, so the wrapped transaction can be replaced after construction; equals and
         * hashCode follow its current value.
         */
        public Transaction transaction;

        public TransactionItem(@NonNull Transaction transaction) {
            this.transaction = transaction;
        }

        /**
         * Used only through CREATOR; reads back the serialized form written in writeToParcel.
         */
        private TransactionItem(Parcel in) {
            transaction = (Transaction) in.readSerializable();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TransactionItem that = (TransactionItem) o;
            return Objects.equals(transaction, that.transaction);
        }

        @Override
        public int hashCode() {
            return Objects.hash(transaction);
        }

        public static final Creator<TransactionItem> CREATOR = new Creator<TransactionItem>() {
            @Override
            public TransactionItem createFromParcel(Parcel in) {
                return new TransactionItem(in);
            }

            @Override
            public TransactionItem[] newArray(int size) {
                return new TransactionItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The transaction goes through Java serialization rather than as a nested Parcelable,
            // which requires Transaction to be Serializable.
            dest.writeSerializable(transaction);
        }
    }

    public class ProgressItem extends TransactionAdapterItem { }

    public abstract static class TransactionAdapterItem { }

    private static final int PROGRESS_ROWS_COUNT = 6;

    private List<TransactionAdapterItem> items = new ArrayList<>();
    /**
     * Created once in the constructor and reused by every showProgress call.
     */
    private final List<TransactionAdapterItem> progressItems;
    private TransactionBinder binder;

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        TransactionRow transactionRow;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            transactionRow = (TransactionRow) itemView;
        }
    }

    public TransactionAdapter(@NonNull TransactionBinder binder) {
        this.binder = binder;
        progressItems = new ArrayList<>();
        for (int i = 0; i < PROGRESS_ROWS_COUNT; i++) {
            progressItems.add(new ProgressItem());
        }
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single view type and layout serve both placeholders and transactions.
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_inflatable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        binder.bind(items.get(position), holder.transactionRow);
    }

    /**
     * Returns a copy so callers cannot change the adapter's list without going through submitList.
     */
    public List<TransactionAdapterItem> currentItems() {
        return new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void submitList(@NonNull List<TransactionAdapterItem> newList) {
        // Both snapshots stay fixed while the diff runs; items is updated first so getItemCount
        // and onBindViewHolder see the new list when the updates are dispatched.
        final List<TransactionAdapterItem> oldItems = new ArrayList<>(items);
        final List<TransactionAdapterItem> newItems = new ArrayList<>(newList);

        items.clear();
        items.addAll(newList);

        DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                TransactionAdapterItem oldItem = oldItems.get(oldItemPosition);
                TransactionAdapterItem newItem = newItems.get(newItemPosition);
                // An old placeholder matches whatever new item is at the same index, so loading
                // real data rebinds the leading rows in place instead of removing and inserting
                // them; with six placeholders and four transactions, rows 0 to 3 change and rows 4
                // and 5 are removed.
                if (oldItem instanceof ProgressItem) {
                    return oldItemPosition == newItemPosition;
                }
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                TransactionAdapterItem oldItem = oldItems.get(oldItemPosition);
                TransactionAdapterItem newItem = newItems.get(newItemPosition);
                // Placeholder to placeholder is unchanged; placeholder to transaction reports
                // changed content so the row is rebound.
                if (oldItem instanceof ProgressItem) {
                    return newItem instanceof ProgressItem;
                }
                if (newItem instanceof ProgressItem) {
                    return false;
                }
                // Both checks use the same equals for transactions, so matched transactions are
                // never reported as changed.
                return oldItem.equals(newItem);
            }

        }).dispatchUpdatesTo(this);
    }

    public void showProgress() {
        // Repeating this while placeholders are shown changes nothing, since each one matches
        // itself by position.
        submitList(progressItems);
    }

}
