/*
 * Shows board plan balance rows in a RecyclerView and tells HeaderItemDecoration where day
 * sections start and end, so each run of neighbouring items with the same day gets one sticky
 * header titled with that day's serverValue. Sections come only from comparing adjacent items, so
 * the list must already be grouped by day.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.adapter.items.BoardPlanBalanceAdapterItem;

import java.util.List;

public class BoardPlanBalanceAdapter
        extends RecyclerView.Adapter<BoardPlanBalanceAdapter.BoardPlanBalanceViewHolder>
        implements HeaderItemDecoration.StickyHeaderProvider {
    /**
     * The caller's list is kept by reference, and the section methods index straight into it with
     * adapter positions.
     */
    private List<BoardPlanBalanceAdapterItem> items;

    public BoardPlanBalanceAdapter(@NonNull List<BoardPlanBalanceAdapterItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public BoardPlanBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoardPlanBalanceViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_board_plan_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BoardPlanBalanceViewHolder holder, int position) {
        holder.text.setText(items.get(position).getText());
        // A balance of -2 is shown as the unlimited_symbol string rather than a number; every
        // other value, negatives included, is printed with String.valueOf.
        if (items.get(position).getBalance() == -2) {
            holder.balance.setText(holder.itemView.getContext().getString(R.string.unlimited_symbol));
        } else {
            holder.balance.setText(String.valueOf(items.get(position).getBalance()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isTopItemInSection(int position) {
        // Position 0 always opens a section; otherwise a section starts where the day differs (by
        // !=) from the previous item's, e.g. days [A, A, B] give tops at 0 and 2.
        if ((position == 0) || (items.get(position - 1).getDay() != items.get(position).getDay())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isLastItemInSection(int position) {
        if (position == items.size() - 1) {
            return true;
        }

        // The final position is handled above, so position + 1 stays in range here.
        return !(items.get(position + 1).getDay() == items.get(position).getDay());

    }

    @NonNull
    @Override
    public View inflateHeaderForPosition(@NonNull RecyclerView parent, int position) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sticky_header_board_plan, parent, false);
        view.setText(items.get(position).getDay().serverValue);
        return view;
    }

    @Override
    public boolean doesItemHaveHeader(int adapterPosition) {
        // Every item reports a header, so the decoration always pins one for the first visible
        // row.
        return true;
    }

    public class BoardPlanBalanceViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView balance;

        public BoardPlanBalanceViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.board_plan_period);
            balance = itemView.findViewById(R.id.board_plan_balance);
        }
    }
}
