/*
 * Concrete binding for fragment_change_pin. It finds the layout's views in one pass, passes them
 * to the abstract parent and then applies window-inset settings to the root layout and the submit
 * button once. The mDirtyFlags bit field links the steps: the constructor marks bit 0 dirty
 * through invalidateAll, requestRebind schedules work, and executeBindings reads and clears the
 * flags under a lock before it applies the insets. No variables or observable fields exist, so
 * after that first pass nothing sets a flag again except another invalidateAll.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public class FragmentChangePinBindingImpl extends FragmentChangePinBinding {

    /**
     * No included layouts in this layout, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the three text fields take slots 2 to 4.
        // Slot 0 is the root and slot 1 the submit button, which mapBindings locates through its
        // binding tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changePinOld, 2);
        sViewsWithIds.put(R.id.changePinNew, 3);
        sViewsWithIds.put(R.id.changePinConfirm, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChangePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4; mapBindings walks the view tree once and fills each
        // slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked; the casts rely on the slot
        // numbers set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[4]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[3]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[2]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[1]
            );
        // Clears the binding tag mapBindings used to find the button, so the view no longer
        // carries it.
        this.changePinSubmit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, which applies the inset
        // settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so invalidating replaces whatever flags were set with exactly
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; no value is stored for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so an invalidateAll arriving during this
        // pass sets them again and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so this block runs; a second call finds 0
        // and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.changePinSubmit, false, false, false, false, false, false, false, true);
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView0, true, false, true, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
