/*
 * Concrete binding for fragment_accounts that finds the views, clears their binding tags and
 * applies window insets to two containers. The constructor maps the hierarchy into a twelve-slot
 * array: slots 4 to 11 come from view ids, and slots 0 to 3 are untagged containers. It then calls
 * invalidateAll, which sets the single dirty bit and schedules a rebind. executeBindings later
 * reads and clears that bit under the object's lock and, when it was set, calls
 * setSystemWindowInsets on the collapsing toolbar and the scroll view. The layout declares no
 * variables or observable fields, so that bit is only ever set by invalidateAll.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentAccountsBindingImpl extends FragmentAccountsBinding {

    /**
     * No included layouts are described here. The wallet include is still reached through its id
     * in sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the root of an included layout. It is turned into a
        // ViewProvisionedWalletBinding in the private constructor.
        sViewsWithIds.put(R.id.view_expanded_provisioned_wallet_include, 4);
        sViewsWithIds.put(R.id.accountsAppBar, 5);
        sViewsWithIds.put(R.id.accountsCollapsingImage, 6);
        sViewsWithIds.put(R.id.campusIdCardView, 7);
        sViewsWithIds.put(R.id.accountsCardTitleRedesign, 8);
        sViewsWithIds.put(R.id.accountsCardView, 9);
        sViewsWithIds.put(R.id.boardPlansCardTitleRedesign, 10);
        sViewsWithIds.put(R.id.boardPlansCardView, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    /**
     * Containers with no id, found by their binding tags at slots 1 to 3. They are kept so
     * executeBindings can apply insets to slots 1 and 2.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Walks the root hierarchy once and fills a twelve-element array, matching the highest slot
     * index of 11.
     */
    public FragmentAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The include at slot
        // 4 is bound only when that view exists; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.melnofen.transact.android.v2.ui.view.AccountsCardView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.melnofen.transact.android.v2.ui.view.BoardPlansCardView) bindings[11]
            , (com.melnofen.transact.android.v2.ui.view.CampusIdCardView) bindings[7]
            , (bindings[4] != null) ? com.melnofen.transact.android.v2.databinding.ViewProvisionedWalletBinding.bind((android.view.View) bindings[4]) : null
            );
        // Clears the binding tags used to locate the untagged views, so they do not remain on the
        // views after mapping.
        this.accountsRoot.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit so the first rebind applies the insets.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, since 0x1 is the only bit this layout uses.
     */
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the snapshot is 0x1, so 0x1 & 0x1 is non-zero and both
        // inset calls run. A second pass sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                    WindowInsetExtensionsKt.setSystemWindowInsets(
                        this.mboundView1,
                        true,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false);
                    // Same arguments as the call above except the fourth, which is true for the
                    // scroll view.
                    WindowInsetExtensionsKt.setSystemWindowInsets(
                        this.mboundView2,
                        true,
                        false,
                        true,
                        true,
                        false,
                        false,
                        false,
                        false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
