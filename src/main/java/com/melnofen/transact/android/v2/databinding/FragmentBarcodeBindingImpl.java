/*
 * Binds the barcode screen layout to the abstract binding's fields, using a CoordinatorLayout root
 * and an inner LinearLayout. mapBindings fills an 18-slot array; there are no included layouts and
 * no observed fields. One dirty bit, guarded by synchronized(this), makes executeBindings apply
 * window insets to the inner LinearLayout rather than the root.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Ids map to slots 2–17. Slot 0 is the root and slot 1 is the inner LinearLayout, which
        // has no id entry but is still captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barCodeId, 2);
        sViewsWithIds.put(R.id.headerSeparator, 3);
        sViewsWithIds.put(R.id.barcodeInstitutionLogo, 4);
        sViewsWithIds.put(R.id.animatedStudentImageView, 5);
        sViewsWithIds.put(R.id.studentNameTextview, 6);
        sViewsWithIds.put(R.id.roleTextview, 7);
        sViewsWithIds.put(R.id.studentRoleDivider, 8);
        sViewsWithIds.put(R.id.barcodeImage, 9);
        sViewsWithIds.put(R.id.barcodeTextView, 10);
        sViewsWithIds.put(R.id.barcodeDivider, 11);
        sViewsWithIds.put(R.id.dateLabel, 12);
        sViewsWithIds.put(R.id.timeLabel, 13);
        sViewsWithIds.put(R.id.currentTime, 14);
        sViewsWithIds.put(R.id.currentDate, 15);
        sViewsWithIds.put(R.id.barcodeDivider2, 16);
        sViewsWithIds.put(R.id.barcodeFooter, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root and LinearLayout plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observable. The vertical guideline is passed
        // as null because no slot holds it.
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.BarcodeAnimatedStudentImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) null
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both bound containers have their tags cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit, and it is what triggers the inset call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags matter, because there is no nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so every field change returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-then-clear under the lock, so a later invalidateAll is picked up on the next
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Insets are applied to the inner LinearLayout, not the CoordinatorLayout root.
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView1, false, false, false, true, true, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
