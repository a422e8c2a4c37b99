/*
 * Fills the add-payment-method binding with the views of its inflated layout and applies window
 * insets to the bottom container on a binding pass. The constructor maps 18 slots, hands the typed
 * views to the base class, clears the tags on the root and bottom container and calls
 * invalidateAll. There are no includes, stored variables or observed fields. The single dirty bit
 * 0x1 is set only by invalidateAll and cleared by executeBindings, which is the only place the
 * insets are applied.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentAddPaymentMethodBindingImpl extends FragmentAddPaymentMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, the id map alone tells mapBindings where each view goes.
        sIncludes = null;
        // Slots 0 and 1 are the root and the bottom container without ids; slots 2 to 17 come from
        // this map, for example addPaymentSubmit in slot 17 becomes the submit TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addPaymentTitle, 2);
        sViewsWithIds.put(R.id.addPaymentTitleDivider, 3);
        sViewsWithIds.put(R.id.addPaymentScrollview, 4);
        sViewsWithIds.put(R.id.addPaymentCardNumber, 5);
        sViewsWithIds.put(R.id.addPaymentCardIcon, 6);
        sViewsWithIds.put(R.id.addPaymentCardholderName, 7);
        sViewsWithIds.put(R.id.addPaymentExpiration, 8);
        sViewsWithIds.put(R.id.addPaymentSecurityCode, 9);
        sViewsWithIds.put(R.id.addPaymentExpirationBarrier, 10);
        sViewsWithIds.put(R.id.addPaymentStreetAddress, 11);
        sViewsWithIds.put(R.id.addPaymentZipCode, 12);
        sViewsWithIds.put(R.id.addPaymentSaveCard, 13);
        sViewsWithIds.put(R.id.addPaymentSwitchDivider, 14);
        sViewsWithIds.put(R.id.addPaymentSetAsDefault, 15);
        sViewsWithIds.put(R.id.addPaymentNickname, 16);
        sViewsWithIds.put(R.id.addPaymentSubmit, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the two untagged ones plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[5]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[7]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[16]
            , (android.widget.Switch) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[9]
            , (android.widget.Switch) bindings[15]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[12]
            );
        // The tags only located these views during mapping and are cleared now.
        this.addPaymentBottomContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting flags with the single bit 0x1 before a pass is
                // scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the one dirty bit can make this true; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id succeeds and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields passed to the base class.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an invalidation during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x1 and the insets are set; a later pass
        // without a new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                        WindowInsetExtensionsKt.setSystemWindowInsets(this.addPaymentBottomContainer, false, false, false, false, false, false, false, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
