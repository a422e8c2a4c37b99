/*
 * Turns an inflated campus ID detail tree into the parent's ten fields plus the NestedScrollView
 * root. mapBindings fills an 11-slot array. Slots 1 to 10 come from the id map and go to the
 * parent constructor in order, and slot 0 is kept here. Afterwards the object only tracks one
 * dirty bit, which invalidateAll sets and executeBindings clears, and no views are bound.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_campus_id_detail. Campus ID detail: card number and back-of-card text, wallet row, barcode button and the retire notice.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentCampusIdDetailBindingImpl extends FragmentCampusIdDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ten ids and their slots match the landscape class exactly, so code that uses the
        // parent fields works with either class.
        sViewsWithIds.put(R.id.campusIdCardNumber, 1);
        sViewsWithIds.put(R.id.campusIdDetailCardText, 2);
        sViewsWithIds.put(R.id.walletIcon, 3);
        sViewsWithIds.put(R.id.campusIdDetailPhoneCardNumber, 4);
        sViewsWithIds.put(R.id.campusIdDetailWatchCardNumber, 5);
        sViewsWithIds.put(R.id.campusIdDetailRemove, 6);
        sViewsWithIds.put(R.id.barcodeButtonContainer, 7);
        sViewsWithIds.put(R.id.barcode_button_layout, 8);
        sViewsWithIds.put(R.id.campusIdShowBarcode, 9);
        sViewsWithIds.put(R.id.id_retire_credential_info, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCampusIdDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and ten ids at 1 through 10. Adding an id means raising this
        // count and extending the map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCampusIdDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent's parameter order. Slot 8 is the only ConstraintLayout,
        // and slots 7 and 10 are the LinearLayouts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root has no parent field, so it is kept here. Its mapping tag is cleared once it has
        // been found.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass. That pass clears the bit and touches no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From here on, invalidateAll sets only bit 0, and hasPendingBindings tests it.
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
            // true is returned for any id, and nothing is stored.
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
            // Copy and clear happen together under the lock, so no invalidation between them is
            // lost.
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
