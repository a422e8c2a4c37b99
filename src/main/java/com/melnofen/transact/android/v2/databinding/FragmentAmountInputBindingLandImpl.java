/*
 * Binds the landscape amount-input layout to the abstract binding's fields in the same way as the
 * portrait implementation. The difference is that this layout has a guideline view and therefore
 * uses eight slots. The constructor collects views into a slot array, registers the included
 * numpad binding and requests a first rebind. Synchronized dirty flags drive executeBindings,
 * which applies root insets with landscape-specific arguments and then runs the numpad's bindings.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public class FragmentAmountInputBindingLandImpl extends FragmentAmountInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root is slot 0 and includes layout_numpad into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_numpad"},
            new int[] {1},
            new int[] { R.layout.layout_numpad});
        // The guideline takes slot 2, which shifts the text views and button to slots 3–7 compared
        // with the portrait mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.inputAmountTitle, 3);
        sViewsWithIds.put(R.id.inputAmountCurrencySymbol, 4);
        sViewsWithIds.put(R.id.inputAmountAmount, 5);
        sViewsWithIds.put(R.id.inputAmountCurrencyCode, 6);
        sViewsWithIds.put(R.id.amountInputUpdate, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmountInputBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAmountInputBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the portrait implementation, a real Guideline from slot 2 is passed, so the
        // nullable field is non-null in this configuration.
        super(bindingComponent, root, 1
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag from the root ConstraintLayout after mapping.
        this.mboundView0.setTag(null);
        // Registers the numpad as local field 0 so its field changes are routed to onFieldChange.
        setContainedBinding(this.numpadContainer);
        setRootTag(root);
        // Requests the first rebind only after all fields and the contained binding are set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 selects the inset call; the nested numpad is reset by its own
                // invalidateAll.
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
        // A pending change in the numpad alone still counts as pending work for this binding.
        if (numpadContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the parent and the nested binding on the same lifecycle owner.
        numpadContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, so this is the only case.
                return onChangeNumpadContainer((com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumpadContainer(com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding NumpadContainer, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1, which no branch of executeBindings reads.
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
            // Snapshotting and clearing under the lock keeps concurrent marks for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Same inset call as the portrait implementation, but with the first and third flags
            // also true.
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView0, true, false, true, true, false, false, false, false);
        }
        // Always delegates to the numpad's pending bindings, whatever bits were set.
        executeBindingsOn(numpadContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, and every id still reports success.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numpadContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
