/*
 * Concrete data binding for activity_widget_configuration. The constructor maps the layout's views
 * into an array, passes them to the abstract parent's fields, and calls invalidateAll so the first
 * executeBindings pass applies system window insets to the ConstraintLayout root. No variables or
 * observable fields exist, so one dirty bit is the only state and it is consumed when bindings
 * run.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;
import com.google.android.material.button.MaterialButton;

public class ActivityWidgetConfigurationBindingImpl extends ActivityWidgetConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array filled by mapBindings; slot 0 is the root, so
     * these slots run from 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.signInMessage, 3);
        sViewsWithIds.put(R.id.signInButton, 4);
        sViewsWithIds.put(R.id.errorTitle, 5);
        sViewsWithIds.put(R.id.errorMessage, 6);
        sViewsWithIds.put(R.id.emptyTitle, 7);
        sViewsWithIds.put(R.id.emptyMessage, 8);
        sViewsWithIds.put(R.id.retryButton, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    /**
     * The layout root, kept so executeBindings can apply insets to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWidgetConfigurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (BrandedProgressSpinner) bindings[12]
            , (RecyclerView) bindings[2]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty flag; requestRebind then schedules executeBindings.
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
        // Flags are read and cleared under the lock, so an invalidateAll arriving during the apply
        // step sets the bit again for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apply the top and bottom system window insets to the root layout
        if ((dirtyFlags & 0x1L) != 0) {
                WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView0, false, true, false, true, false, false, false, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
