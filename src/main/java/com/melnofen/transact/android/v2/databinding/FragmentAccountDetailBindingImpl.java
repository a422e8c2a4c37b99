/*
 * Supplies the concrete FragmentAccountDetailBinding. mapBindings fills a seven-slot array from
 * the id table below, and every slot goes to the superclass. The root RelativeLayout in slot 0
 * becomes accountDetailBackground, passed third because the argument order differs from slot
 * order. Binding state is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_account_detail. Account detail: collapsing header, tabs over a pager and the add money button.
 * No variables and no expressions: the views are found once in the constructor.
 */
public class FragmentAccountDetailBindingImpl extends FragmentAccountDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the bindings index cast for that view in the private
        // constructor.
        sViewsWithIds.put(R.id.account_detail_add_money, 1);
        sViewsWithIds.put(R.id.account_detail_add_money_container, 2);
        sViewsWithIds.put(R.id.account_detail_tab_layout, 3);
        sViewsWithIds.put(R.id.account_detail_view_pager, 4);
        sViewsWithIds.put(R.id.account_details_container, 5);
        sViewsWithIds.put(R.id.collapsing_account_detail, 6);
    }

    public FragmentAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.melnofen.transact.android.v2.ui.view.AccountDetailCollapseView) bindings[6]
            );
        // accountDetailBackground is the root, so its tag is cleared here before setRootTag stores
        // the binding on it.
        this.accountDetailBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag; hasPendingBindings stays true from here until executeBindings
                // clears it.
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
            // Taking and zeroing the flags in one locked block keeps a concurrent invalidateAll
            // from being lost.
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
