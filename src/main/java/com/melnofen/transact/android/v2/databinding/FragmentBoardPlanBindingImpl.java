/*
 * Finds the board plan views once and hands them to the parent's fields; it never binds values to
 * them. mapBindings fills a 9-slot array: slot 0 is the root RelativeLayout, and slots 1 to 8 come
 * from the id map. A single dirty bit tracks rebinds. invalidateAll sets it and executeBindings
 * clears it, but there is no view work on either path.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_board_plan. Board plan detail: header with meals left, expiry and period choice; tabs over a pager.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentBoardPlanBindingImpl extends FragmentBoardPlanBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id is listed for slot 0: the root is reached as the tree's top, not through this map.
        sViewsWithIds.put(R.id.collapsing_board_plan, 1);
        sViewsWithIds.put(R.id.board_plan_meals_left, 2);
        sViewsWithIds.put(R.id.board_plan_expires, 3);
        sViewsWithIds.put(R.id.board_plan_selection_spinner, 4);
        sViewsWithIds.put(R.id.board_details_container, 5);
        sViewsWithIds.put(R.id.board_plan_tab_layout, 6);
        sViewsWithIds.put(R.id.board_plan_view_pager, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public FragmentBoardPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the eight ids at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBoardPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner) bindings[8]
            );
        // Clears the mapping marker on the root. The other views came through ids in the map.
        this.boardPlanDetailBackground.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind pass, which only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and nothing reads it beyond the non-zero test in
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock that invalidateAll and executeBindings use to write, so
        // it sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is reported for any id.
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
            // After this clear, hasPendingBindings reports false until the next invalidateAll.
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
