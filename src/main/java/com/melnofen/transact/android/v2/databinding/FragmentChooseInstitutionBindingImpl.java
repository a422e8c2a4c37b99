/*
 * Concrete binding for fragment_choose_institution. One mapBindings pass fills a five-slot array;
 * the root NestedScrollView, an inner ConstraintLayout, the list, the spinner and the footer
 * binding are taken from it and handed to the abstract parent. The constructor then marks bit 0 of
 * mDirtyFlags through invalidateAll, and the scheduled executeBindings clears the flags under a
 * lock and applies window-inset settings to the scroll container and the inner layout. No
 * variables or observables exist, so that pass repeats only after another invalidateAll.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public class FragmentChooseInstitutionBindingImpl extends FragmentChooseInstitutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: the footer's root is found through sViewsWithIds and bound separately.
        sIncludes = null;
        // Slots 2 to 4 hold the footer root, the list and the spinner; slot 0 (root scroll view)
        // and slot 1 (inner layout) are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.choose_institution_recycler, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentChooseInstitutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChooseInstitutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields; each cast depends on the slot numbering
        // above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            // the footer is an included layout, bound from its root view
            , (bindings[2] != null) ? InstitutionListFooterBinding.bind((View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner) bindings[4]
            );
        // Clears the binding tag on the root before setRootTag stores this binding there.
        this.institutions.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag mapBindings used to locate the inner layout.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this replaces any earlier value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value and 0x1 both report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically; an invalidateAll arriving during the pass sets
        // them again and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 after construction run this block once; a later pass with flags 0
        // skips it.
        if ((dirtyFlags & 0x1L) != 0) {

            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.institutions, true, false, true, true, false, false, false, false);
            com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.mboundView1, true, false, true, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
