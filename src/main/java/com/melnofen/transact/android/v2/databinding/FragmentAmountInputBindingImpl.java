/*
 * Binds the portrait amount-input layout, whose root is a ConstraintLayout, to the abstract
 * binding's fields. The constructor lets mapBindings collect the views and the included numpad
 * binding into a slot array. It then registers the numpad as a child and schedules a first binding
 * pass. Dirty flags guarded by synchronized(this) record pending work. executeBindings applies
 * window insets to the root and then runs the numpad's own bindings.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public class FragmentAmountInputBindingImpl extends FragmentAmountInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root, which includes layout_numpad into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_numpad"},
            new int[] {1},
            new int[] { R.layout.layout_numpad});
        // Maps view ids to slots 2–6 so mapBindings can place each view at a known index for the
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputAmountTitle, 2);
        sViewsWithIds.put(R.id.inputAmountCurrencySymbol, 3);
        sViewsWithIds.put(R.id.inputAmountAmount, 4);
        sViewsWithIds.put(R.id.inputAmountCurrencyCode, 5);
        sViewsWithIds.put(R.id.amountInputUpdate, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmountInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAmountInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the numpad binding. The guideline is null because this layout assigns
        // it no slot.
        super(bindingComponent, root, 1
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag keeps a stale binding tag from remaining on the view.
        this.mboundView0.setTag(null);
        // Registering the numpad lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.numpadContainer);
        setRootTag(root);
        // Called last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with 0x2, which is the bit that triggers the inset call. The
                // numpad is invalidated through its own binding, not through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        numpadContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested numpad binding has changes.
        if (numpadContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the numpad binding observes the same lifecycle.
        numpadContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNumpadContainer((com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumpadContainer(com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding NumpadContainer, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1. executeBindings does not test that bit, but it always runs the
                    // numpad's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applies insets to the root. The boolean arguments differ from the landscape
            // variant's, which is the only behavioural difference between the two.
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView0, false, false, false, true, false, false, false, false);
        }
        // Runs the nested binding after the parent's own work on every pass.
        executeBindingsOn(numpadContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet true is returned for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numpadContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
