/*
 * Lists scheduled deposits in a RecyclerView and shows a fixed set of placeholder rows while data
 * loads. Items are either DepositItem, which wraps a ScheduledDeposit and can be parcelled, or
 * ProgressItem placeholders. Every row uses the same TransactionRow layout, and
 * ScheduledDepositBinder decides how each kind is drawn. submitList replaces the current list and
 * animates the change through DiffUtil; showProgress is submitList with the six shared
 * placeholders. currentItems hands out a copy, so callers can save or inspect the list without
 * changing the adapter.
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
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.ui.adapter.binder.ScheduledDepositBinder;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScheduledDepositAdapter extends RecyclerView.Adapter<ScheduledDepositAdapter.ScheduledDepositViewHolder> {

    /**
     * Two items are equal exactly when their deposits are equal, and hashCode hashes the same
     * field, so the pair stays consistent for list lookups and diffing.
     */
    public static class DepositItem extends DepositAdapterItem implements Parcelable {
        public final ScheduledDeposit deposit;

        public DepositItem(@NonNull ScheduledDeposit deposit) {
            this.deposit = deposit;
        }

        /**
         * Reads back the single parcelable written by writeToParcel, using ScheduledDeposit's
         * class loader so the nested type can be found.
         */
        public DepositItem(Parcel in) {
            deposit = in.readParcelable(ScheduledDeposit.class.getClassLoader());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DepositItem that = (DepositItem) o;
            return Objects.equals(deposit, that.deposit);
        }

        @Override
        public int hashCode() {
            return Objects.hash(deposit);
        }

        public static final Creator<DepositItem> CREATOR = new Creator<DepositItem>() {
            @Override
            public DepositItem createFromParcel(Parcel in) {
                return new DepositItem(in);
            }

            @Override
            public DepositItem[] newArray(int size) {
                return new DepositItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(deposit, flags);
        }
    }

    public class ProgressItem extends DepositAdapterItem { }

    public abstract static class DepositAdapterItem { }

    private static final int PROGRESS_ROWS_COUNT = 6;

    private List<DepositAdapterItem> items = new ArrayList<>();
    /**
     * Built once, so every showProgress call submits the same placeholder instances.
     */
    private final List<DepositAdapterItem> progressItems;
    private ScheduledDepositBinder binder;

    public class ScheduledDepositViewHolder extends RecyclerView.ViewHolder {

        TransactionRow transactionRow;

        public ScheduledDepositViewHolder(@NonNull View itemView) {
            super(itemView);
            transactionRow = (TransactionRow) itemView;
        }
    }

    public ScheduledDepositAdapter(@NonNull ScheduledDepositBinder binder) {
        this.binder = binder;
        progressItems = new ArrayList<>();
        for (int i = 0; i < PROGRESS_ROWS_COUNT; i++) {
            progressItems.add(new ProgressItem());
        }
    }

    @NonNull
    @Override
    public ScheduledDepositViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both kinds of item, which is why getItemViewType is not overridden.
        return new ScheduledDepositViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_inflatable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduledDepositViewHolder holder, int position) {
        binder.bind(items.get(position), holder.transactionRow);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void submitList(@NonNull List<DepositAdapterItem> newList) {
        // The callbacks compare private snapshots, and items is refilled before the diff is
        // dispatched so that the binds it triggers already read the new data. Copying also keeps
        // items separate from the caller's list, so clearing items never empties progressItems.
        final List<DepositAdapterItem> oldItems = new ArrayList<>(items);
        final List<DepositAdapterItem> newItems = new ArrayList<>(newList);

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
                DepositAdapterItem oldItem = oldItems.get(oldItemPosition);
                DepositAdapterItem newItem = newItems.get(newItemPosition);
                // A placeholder counts as the same row as whatever new item sits at its index.
                // When six placeholders give way to three deposits, rows 0 to 2 are rebound in
                // place and rows 3 to 5 are removed, rather than every row being removed and
                // reinserted.
                if (oldItem instanceof ProgressItem) {
                    return oldItemPosition == newItemPosition;
                }
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                DepositAdapterItem oldItem = oldItems.get(oldItemPosition);
                DepositAdapterItem newItem = newItems.get(newItemPosition);
                // Placeholder to placeholder needs no rebind; placeholder to deposit reports
                // changed content so the row is rebound with real data.
                if (oldItem instanceof ProgressItem) {
                    return newItem instanceof ProgressItem;
                }
                if (newItem instanceof ProgressItem) {
                    return false;
                }
                // For deposits both checks use the same equals, so a deposit matched as the same
                // item is never rebound.
                return oldItem.equals(newItem);
            }

        }).dispatchUpdatesTo(this);
    }

    public void showProgress() {
        // Calling this while placeholders are already shown gives an empty diff, because each
        // placeholder matches itself by position.
        submitList(progressItems);
    }

    public List<DepositAdapterItem> currentItems() {
        return new ArrayList<>(items);
    }
}
