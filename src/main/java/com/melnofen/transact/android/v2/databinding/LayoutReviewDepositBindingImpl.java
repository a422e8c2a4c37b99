/*
 * Gives the data-binding framework typed access to the review-deposit layout's views. A static
 * table assigns seventeen view IDs to slots 1 through 17. mapBindings fills an 18-slot array from
 * the inflated hierarchy, and the private constructor passes those slots, cast to their view
 * types, to the superclass. The class declares no variables and no observed fields, so the rebind
 * cycle started by invalidateAll only takes mDirtyFlags from nonzero to zero and writes nothing to
 * the views. hasPendingBindings and executeBindings share that flag under the instance lock.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

public class LayoutReviewDepositBindingImpl extends LayoutReviewDepositBinding  {

    /**
     * Null, so mapBindings binds no included layouts for this view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties a view ID to the array slot that the private constructor reads, so a slot
        // number here and its cast there must agree; for example, accountBalance goes to slot 6,
        // which is cast to TextView.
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

    public LayoutReviewDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slot 0 plus the seventeen slots registered above, so adding a
        // slot 18 would need this raised to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutReviewDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has work
        // to do; the view arguments follow the superclass parameter order, not slot order.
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
        this.containerReviewDeposit.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, and marks the binding dirty so that a rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so a rebind request and a
        // pending check see one consistent flag value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flag is the whole binding pass, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
