/*
 * Builds a FragmentChooseWalletDialogBinding by collecting eleven views from the inflated tree.
 * The ten ID-mapped views go to the base constructor, and the root LinearLayout is kept in a
 * private field. Construction ends with invalidateAll, and the binding pass it requests applies
 * one window-inset configuration to the root. mDirtyFlags holds the pending-pass bit and is read
 * and reset only under the instance lock.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentChooseWalletDialogBindingImpl extends FragmentChooseWalletDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs fill slots 1–10, and slot 0 is the root placed by its tag, giving the 11 slots
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.id_choose_wallet_view_switcher, 2);
        sViewsWithIds.put(R.id.id_google_and_samsung_container, 3);
        sViewsWithIds.put(R.id.id_add_to_google_wallet_button, 4);
        sViewsWithIds.put(R.id.left_divider, 5);
        sViewsWithIds.put(R.id.id_label_or, 6);
        sViewsWithIds.put(R.id.right_divider, 7);
        sViewsWithIds.put(R.id.id_add_to_samsung_wallet_button, 8);
        sViewsWithIds.put(R.id.id_google_container, 9);
        sViewsWithIds.put(R.id.id_add_to_google_wallet_only_button, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentChooseWalletDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChooseWalletDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow base parameter order. For example, idAddToGoogleWalletOnlyButton, the
        // second view argument, comes from slot 10.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[8]
            , (ViewSwitcher) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[1]
            );
        // The base class has no field for the root, so it is held here for executeBindings.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, the only tag that placed a view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing all-ones with 0x1 and asking for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x1 pending, the one bit executeBindings checks.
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
        // No variables are declared, so true is returned without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked copy-and-clear keeps an invalidateAll that arrives during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Sets the fourth, fifth and seventh flags, the same pattern the Samsung device layout
            // root receives.
            WindowInsetExtensionsKt.setSystemWindowInsets(this.rootLayout, (boolean)false, (boolean)false, (boolean)false, (boolean)true, (boolean)true, (boolean)false, (boolean)true, (boolean)false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
