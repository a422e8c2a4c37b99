/*
 * Finds the views of the landscape barcode screen once and applies one window-inset call to the
 * inner layout. The public constructor has mapBindings walk the inflated tree into a 19-slot
 * array. The private constructor then casts those slots into the parent's fields and into this
 * class's two containers. A single dirty bit links the later steps: invalidateAll sets it and
 * requests a rebind, and executeBindings takes and clears it under the object's lock before making
 * the inset call.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Landscape binding for R.layout.fragment_barcode. Landscape barcode screen: the same views beside a vertical guideline.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentBarcodeBindingLandImpl extends FragmentBarcodeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root and the inner ConstraintLayout, slots 0 and 1, are not in this id map, so the
        // ids listed here fill slots 2 through 18.
        sViewsWithIds.put(R.id.animatedStudentImageView, 2);
        sViewsWithIds.put(R.id.barCodeId, 3);
        sViewsWithIds.put(R.id.barcodeDivider, 4);
        sViewsWithIds.put(R.id.barcodeDivider2, 5);
        sViewsWithIds.put(R.id.barcodeFooter, 6);
        sViewsWithIds.put(R.id.barcodeImage, 7);
        sViewsWithIds.put(R.id.barcodeInstitutionLogo, 8);
        sViewsWithIds.put(R.id.barcodeTextView, 9);
        sViewsWithIds.put(R.id.currentDate, 10);
        sViewsWithIds.put(R.id.currentTime, 11);
        sViewsWithIds.put(R.id.dateLabel, 12);
        sViewsWithIds.put(R.id.headerSeparator, 13);
        sViewsWithIds.put(R.id.roleTextview, 14);
        sViewsWithIds.put(R.id.studentNameTextview, 15);
        sViewsWithIds.put(R.id.studentRoleDivider, 16);
        sViewsWithIds.put(R.id.timeLabel, 17);
        sViewsWithIds.put(R.id.verticalGuideline, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBarcodeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slots 0 and 1 plus the 17 ids mapped to 2 through 18. A larger
        // slot number in the map would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The casts must follow the parent constructor's parameter order, and the map
        // above fixes each slot.
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.BarcodeAnimatedStudentImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // The parent has no fields for the root and the inner layout, so they are kept here.
        // Clearing their tags removes the markers used during mapping.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the inset call runs on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the only flag executeBindings
                // tests.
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
            // Takes any id, stores nothing and reports true.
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
            // The flags are copied and cleared in one locked step, so a bit set while the pass
            // runs stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0, so a pass with no invalidation since the last one skips
        // the inset call.
        if ((dirtyFlags & 0x1L) != 0) {
            // As in the portrait layout, the insets go on the inner layout, not on the root.
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView1, false, false, false, true, true, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
