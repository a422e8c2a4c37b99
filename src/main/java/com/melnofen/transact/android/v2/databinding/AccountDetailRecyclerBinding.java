/*
 * Gives typed access to the account_detail_recycler layout: an empty-state text, the RecyclerView,
 * a SortView and an error block with a retry text, all under a RelativeLayout root. Callers either
 * inflate the layout, optionally attaching it, or bind an existing view; both paths end in bind,
 * which checks every child and throws naming the first one missing.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.SortView;

public final class AccountDetailRecyclerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountDetailEmpty;

    @NonNull
    public final RecyclerView accountDetailRecycler;

    @NonNull
    public final SortView accountDetailSort;

    @NonNull
    public final LinearLayout accountError;

    @NonNull
    public final TextView accountErrorRetry;

    private AccountDetailRecyclerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountDetailEmpty, @NonNull RecyclerView accountDetailRecycler,
            @NonNull SortView accountDetailSort, @NonNull LinearLayout accountError,
            @NonNull TextView accountErrorRetry) {
        this.rootView = rootView;
        this.accountDetailEmpty = accountDetailEmpty;
        this.accountDetailRecycler = accountDetailRecycler;
        this.accountDetailSort = accountDetailSort;
        this.accountError = accountError;
        this.accountErrorRetry = accountErrorRetry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.account_detail_recycler, parent, false);
        // A true flag with a null parent reaches addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDetailRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.account_detail_empty;
            TextView accountDetailEmpty = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailEmpty == null) {
                break missingId;
            }

            id = R.id.account_detail_recycler;
            RecyclerView accountDetailRecycler = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailRecycler == null) {
                break missingId;
            }

            id = R.id.account_detail_sort;
            SortView accountDetailSort = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailSort == null) {
                break missingId;
            }

            id = R.id.account_error;
            LinearLayout accountError = ViewBindings.findChildViewById(rootView, id);
            if (accountError == null) {
                break missingId;
            }

            id = R.id.account_error_retry;
            TextView accountErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (accountErrorRetry == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a RelativeLayout,
            // even when all children were found.
            return new AccountDetailRecyclerBinding((RelativeLayout) rootView, accountDetailEmpty,
                    accountDetailRecycler, accountDetailSort, accountError, accountErrorRetry);
        }
        // Converts the recorded integer ID to its resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
