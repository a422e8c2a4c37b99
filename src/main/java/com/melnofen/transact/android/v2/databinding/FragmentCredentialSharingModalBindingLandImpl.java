/*
 * Landscape counterpart of the credential sharing binding, built on the same abstract base. Its
 * eight-slot table matches the portrait one slot for slot, so the base's fields, including the
 * root held as addMoneyRoot, receive the same views in either orientation. The constructor walks
 * the tree once, passes every view up, tags the root and marks the first bind pending. Without
 * variables or observed fields, executeBindings only clears that pending mark.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Landscape binding for R.layout.fragment_credential_sharing_modal. The before-you-continue sheet shown before a credential is shared with a wallet.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentCredentialSharingModalBindingLandImpl extends FragmentCredentialSharingModalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in the landscape file either, so nothing nested is bound.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same ids and slots as the portrait table; the base constructor indexes by slot, so
        // changing a number here alone would hand it the wrong view.
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.credentialDisclaimerInfoPanel, 2);
        sViewsWithIds.put(R.id.credentialDisclaimerOkButton, 3);
        sViewsWithIds.put(R.id.credentialDisclaimerTitle, 4);
        sViewsWithIds.put(R.id.divider_top, 5);
        sViewsWithIds.put(R.id.errorIcon, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public FragmentCredentialSharingModalBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots again: root at 0, seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCredentialSharingModalBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root first as addMoneyRoot, then slots 1 to 7; a layout whose view types differ from
        // these casts fails with ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.melnofen.transact.android.v2.ui.view.AnimatedWarningView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is reached through the inherited addMoneyRoot field because this class keeps no
        // root field of its own.
        this.addMoneyRoot.setTag(null);
        setRootTag(root);
        // Raises the pending flag only after all base fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, meaning the whole layout needs its first bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value are accepted even though the landscape layout declares no variables;
        // nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share the lock so a concurrent invalidateAll is not lost; nothing is
            // bound from the copied value.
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
