/*
 * Binds the fragment_login layout, whose root is a ScrollView. The id table puts eight views in
 * slots 1 to 8 by id name order, and mapBindings fills a nine-slot array in one walk. All nine
 * views go to the base constructor, the root among them, so the root is reached through the base's
 * loginScrollView field. No variables or observed fields exist, so the dirty flag only marks the
 * first bind pass, set in the constructor and cleared by executeBindings.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_login. Username and password sign-in with the SAML and biometric buttons.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are made.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id names alphabetically, not the argument order of the base
        // constructor.
        sViewsWithIds.put(R.id.loginBanner, 1);
        sViewsWithIds.put(R.id.loginPassword, 2);
        sViewsWithIds.put(R.id.loginSamlBioButton, 3);
        sViewsWithIds.put(R.id.loginSamlBioIcon, 4);
        sViewsWithIds.put(R.id.loginSaveUsername, 5);
        sViewsWithIds.put(R.id.loginSubmit, 6);
        sViewsWithIds.put(R.id.loginUsername, 7);
        sViewsWithIds.put(R.id.samlButton, 8);
    }

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root slot 0 plus eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order: bindings[0], the ScrollView root, goes
        // sixth, between the switch and the submit button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[6]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[7]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[8]
            );
        // loginScrollView is bindings[0], the root, so this clears the root's tag before
        // setRootTag stores the binding on it.
        this.loginScrollView.setTag(null);
        setRootTag(root);
        // Last step, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; it replaces the all-ones start value with one pending
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for the login layout, yet any id is accepted, nothing is kept,
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields, so no change notification ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share the lock so an invalidateAll from another thread is not lost;
            // the text fields and buttons get no values from it.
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
