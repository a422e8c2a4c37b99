/*
 * Binds the twelve keypad views and their LinearLayout container to typed fields through the base
 * class and tracks one pending-rebind flag. mapBindings fills a thirteen-slot array once, the
 * private constructor casts each slot, and invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under this object's lock.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.layout_numpad. The amount keypad: digits 0-9, decimal point and backspace.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class LayoutNumpadBindingImpl extends LayoutNumpadBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Backspace takes slot 1, the decimal key slot 2, and digit d slot d + 3, so num_pad_0 is
        // at 3 and num_pad_7 at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backspace, 1);
        sViewsWithIds.put(R.id.decimal, 2);
        sViewsWithIds.put(R.id.num_pad_0, 3);
        sViewsWithIds.put(R.id.num_pad_1, 4);
        sViewsWithIds.put(R.id.num_pad_2, 5);
        sViewsWithIds.put(R.id.num_pad_3, 6);
        sViewsWithIds.put(R.id.num_pad_4, 7);
        sViewsWithIds.put(R.id.num_pad_5, 8);
        sViewsWithIds.put(R.id.num_pad_6, 9);
        sViewsWithIds.put(R.id.num_pad_7, 10);
        sViewsWithIds.put(R.id.num_pad_8, 11);
        sViewsWithIds.put(R.id.num_pad_9, 12);
    }

    public LayoutNumpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root container at 0 plus the twelve keys at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutNumpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only backspace is cast to ImageView; the decimal and digit keys are TextViews. The root
        // in bindings[0] is passed last, so the base class holds it as numPadContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the container's tag, reached through the inherited field since no private root
        // field exists.
        this.numPadContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 0 is the only flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read keeps a concurrent invalidateAll for the
            // next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
