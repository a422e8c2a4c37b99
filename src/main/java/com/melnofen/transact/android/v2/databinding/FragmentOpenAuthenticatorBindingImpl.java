/*
 * Fills the open-authenticator binding from an inflated hierarchy and drives its one rebind task.
 * The constructor maps six slots, passes the typed views up, keeps the root ConstraintLayout
 * privately in mboundView0 and then calls invalidateAll. executeBindings then clears mDirtyFlags
 * and, when bit 0x1 was set, applies window-inset handling to openAuthAppButton.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

public class FragmentOpenAuthenticatorBindingImpl extends FragmentOpenAuthenticatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 5. Slot 0 (the root) and slot 1 (the button) are absent, and those are
     * the two views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.openAuthAppCenterGuide, 2);
        sViewsWithIds.put(R.id.openAuthAppCardIcon, 3);
        sViewsWithIds.put(R.id.openAuthAppModalTitle, 4);
        sViewsWithIds.put(R.id.openAuthAppModalDetail, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentOpenAuthenticatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5, the highest being openAuthAppModalDetail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOpenAuthenticatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, openAuthAppModalDetail receives
        // bindings[5], the slot its id maps to, while openAuthAppModalTitle receives bindings[4].
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept only in this subclass, since the superclass has no field for it. It can
        // be assigned only after super returns.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openAuthAppButton.setTag(null);
        setRootTag(root);
        // Runs last, so the first requested pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1 and the 0x1 set by invalidateAll read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so every id returns true without storing anything.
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
            // Flags are taken and zeroed in one locked step, so a concurrent invalidateAll leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Only the fourth flag is true. The submit-photo binding uses the same pattern for
                // its button.
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.openAuthAppButton, false, false, false, true, false, false, false, false);
        }
    }
}
