/*
 * Builds the fragment_deposit_detail binding from an inflated tree. The constructor maps six ids
 * to slots 1 to 6, lets mapBindings fill a seven-slot array in one walk, and passes those six
 * views to the base in slot order. It keeps the root FrameLayout in a private field. No variables
 * or observed fields exist, so the dirty-flag methods only track whether the first bind pass is
 * still pending.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_deposit_detail. A scheduled deposit: status, date, amount and payment method, with a progress spinner.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentDepositDetailBindingImpl extends FragmentDepositDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here matches the base constructor's argument order, and bindings[1] to
        // bindings[6] are passed in that order below.
        sViewsWithIds.put(R.id.deposit_detail_content_container, 1);
        sViewsWithIds.put(R.id.deposit_detail_status, 2);
        sViewsWithIds.put(R.id.deposit_detail_date_scheduled, 3);
        sViewsWithIds.put(R.id.deposit_detail_amount, 4);
        sViewsWithIds.put(R.id.deposit_detail_payment_method, 5);
        sViewsWithIds.put(R.id.deposit_detail_progress, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDepositDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot 0 plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDepositDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is not passed up; the base class only exposes the six child
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is clear of its tag, and setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the rebind request sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this replaces the all-ones start value with a single
                // pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted without effect and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock ends the pending state; the copied value
            // updates no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
