/*
 * Binds the same seventeen-view hierarchy as a second implementation of
 * LayoutReviewDepositBinding, using an identical ID-to-slot table and constructor layout.
 * Construction runs mapBindings into an 18-slot array, casts each slot into the superclass
 * constructor, tags the root, then calls invalidateAll. Because no variables or observed fields
 * exist, executeBindings has nothing to write and only zeroes the dirty flag that
 * hasPendingBindings reads.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

public class LayoutReviewDepositBindingLandImpl extends LayoutReviewDepositBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out of this table; the constructor reads it as the LinearLayout argument,
        // while slots 1 to 17 come from these IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviewAmountContainer, 1);
        sViewsWithIds.put(R.id.reviewCurrencySymbol, 2);
        sViewsWithIds.put(R.id.reviewAmountLabel, 3);
        sViewsWithIds.put(R.id.reviewCurrencyCode, 4);
        sViewsWithIds.put(R.id.accountLabel, 5);
        sViewsWithIds.put(R.id.accountBalance, 6);
        sViewsWithIds.put(R.id.review_deposit_top_divider, 7);
        sViewsWithIds.put(R.id.paymentLabel, 8);
        sViewsWithIds.put(R.id.paymentContainer, 9);
        sViewsWithIds.put(R.id.paymentIcon, 10);
        sViewsWithIds.put(R.id.paymentDigits, 11);
        sViewsWithIds.put(R.id.changePayment, 12);
        sViewsWithIds.put(R.id.review_deposit_bottom_divider, 13);
        sViewsWithIds.put(R.id.review_deposit_fees_label, 14);
        sViewsWithIds.put(R.id.fees, 15);
        sViewsWithIds.put(R.id.review_deposit_total_label, 16);
        sViewsWithIds.put(R.id.total, 17);
    }

    public LayoutReviewDepositBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and stores each view found for a registered
        // ID in its slot of an 18-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutReviewDepositBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the container's tag; setRootTag then records this binding on the root view before
        // invalidateAll schedules a rebind.
        this.containerReviewDeposit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. Writing it under the lock shared with hasPendingBindings
                // and executeBindings keeps the flag consistent across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the all-ones starting value the field
            // holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID and ignores the value, reporting true whatever was passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
