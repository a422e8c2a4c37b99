/*
 * Builds a FragmentChooseSamsungDeviceBinding for an inflated layout by finding its fifteen views
 * in one tree walk and handing them to the base constructor. Only the root is found through its
 * layout tag. The other fourteen views are found by ID through sViewsWithIds. The single binding
 * pass, requested by invalidateAll during construction, applies one window-inset configuration to
 * the root. mDirtyFlags, guarded by the instance lock, records whether that pass is still pending.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentChooseSamsungDeviceBindingImpl extends FragmentChooseSamsungDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs fill slots 1–14 and the root fills slot 0, together covering the 15 slots requested
        // from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider_top, 3);
        sViewsWithIds.put(R.id.mobile_device, 4);
        sViewsWithIds.put(R.id.icon_phone, 5);
        sViewsWithIds.put(R.id.label_phone, 6);
        sViewsWithIds.put(R.id.label_phone_supported, 7);
        sViewsWithIds.put(R.id.select_phone_btn, 8);
        sViewsWithIds.put(R.id.watch_device, 9);
        sViewsWithIds.put(R.id.icon_watch, 10);
        sViewsWithIds.put(R.id.label_watch, 11);
        sViewsWithIds.put(R.id.label_watch_supported, 12);
        sViewsWithIds.put(R.id.ic_watch_availability_info, 13);
        sViewsWithIds.put(R.id.select_watch_btn, 14);
    }

    public FragmentChooseSamsungDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChooseSamsungDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base parameters, not the slots. For example,
        // icWatchAvailabilityInfo, the fourth view argument, comes from slot 13.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[3]
            , (ImageButton) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[14]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[9]
            );
        // Only the root was placed by its tag, so only its tag is cleared.
        this.addMoneyRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending work to the single bit that executeBindings tests.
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
        // No variables exist, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock lets a concurrent invalidateAll start a new
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Sets the fourth, fifth and seventh flags, the same pattern the wallet dialog root
            // receives.
            WindowInsetExtensionsKt.setSystemWindowInsets(this.addMoneyRoot, (boolean)false, (boolean)false, (boolean)false, (boolean)true, (boolean)true, (boolean)false, (boolean)true, (boolean)false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
