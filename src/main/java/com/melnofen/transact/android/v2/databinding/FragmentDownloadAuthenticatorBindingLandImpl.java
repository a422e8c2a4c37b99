/*
 * Landscape counterpart of the download-authenticator binding, built on the same abstract base.
 * Its id table gives the same five views the same slots as the portrait class, so the base fields
 * receive matching views in either orientation. The constructor fills a six-slot array in one
 * walk, passes slots 1 to 5 up, and keeps the root ConstraintLayout privately. Its dirty flag only
 * marks the first bind pass, because there are no variables or observed fields.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Landscape binding for R.layout.fragment_download_authenticator. Asks the user to get an authenticator app: icon, title, detail and the button.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentDownloadAuthenticatorBindingLandImpl extends FragmentDownloadAuthenticatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The landscape layout includes no other layouts either.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the portrait table, because the base class
        // exposes one set of fields for both.
        sViewsWithIds.put(R.id.downloadAuthAppCenterGuide, 1);
        sViewsWithIds.put(R.id.downloadAuthAppCardIcon, 2);
        sViewsWithIds.put(R.id.downloadAuthAppModalTitle, 3);
        sViewsWithIds.put(R.id.downloadAuthAppModalDetail, 4);
        sViewsWithIds.put(R.id.downloadAuthAppButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDownloadAuthenticatorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadAuthenticatorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same casts as portrait; the landscape layout must use these view types for the ids.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[5]
            );
        // The root must be a ConstraintLayout here as well, or this cast fails.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be recovered from the root view later.
        setRootTag(root);
        // Runs after all fields are assigned, so the requested rebind sees a full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stands for the whole layout's first bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start, means a bind pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in the landscape layout, yet every call reports success without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset share the lock so a concurrent invalidateAll is not lost; the copy
            // drives no view updates.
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
