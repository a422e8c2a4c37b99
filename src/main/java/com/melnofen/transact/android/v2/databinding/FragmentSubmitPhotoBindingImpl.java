/*
 * Fills the submit-photo binding from an inflated hierarchy and runs its single rebind task. The
 * constructor maps five slots, passes four typed views up, keeps the root ConstraintLayout in
 * mboundView0 and calls invalidateAll to request the first pass. executeBindings then takes and
 * clears mDirtyFlags under a lock and, when bit 0x1 was set, applies window-inset handling to the
 * start button and to the root.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

public class FragmentSubmitPhotoBindingImpl extends FragmentSubmitPhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 4. Slot 0 (the root) and slot 1 (getStarted) are absent, and those are
     * the two views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submitPhotoIcon, 2);
        sViewsWithIds.put(R.id.submitPhotoTitle, 3);
        sViewsWithIds.put(R.id.submitPhotoDescription, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentSubmitPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubmitPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, submitPhotoDescription receives bindings[4], the slot its id maps to, even
        // though it is the second view passed.
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.getStarted.setTag(null);
        // Assigned after super returns because the field belongs to this subclass. executeBindings
        // later applies insets to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first requested pass sees both getStarted and mboundView0 set.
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
            // Both the initial -1 and the 0x1 from invalidateAll read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so every id returns true and nothing is stored.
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
            // Taking and zeroing in one locked step keeps a concurrent invalidateAll's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The button gets the fourth-flag-only pattern also used for the
                // open-authenticator button. The root gets the first-and-third pattern used for
                // the manage-account titles.
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.getStarted, false, false, false, true, false, false, false, false);
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView0, true, false, true, false, false, false, false, false);
        }
    }
}
