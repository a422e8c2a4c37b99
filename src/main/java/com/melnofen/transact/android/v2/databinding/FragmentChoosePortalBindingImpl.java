/*
 * Links the views of an inflated layout to the fields of FragmentChoosePortalBinding and applies
 * window-inset settings to six of them in a single binding pass. The constructor collects the
 * views with mapBindings, passes them to the base class, clears their tags and calls
 * invalidateAll. A later executeBindings call consumes the dirty bit that invalidateAll set.
 * mDirtyFlags is the only mutable state, and the methods that read or reset it synchronize on the
 * instance.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentChoosePortalBindingImpl extends FragmentChoosePortalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 7–9 of the bindings array. Slots 0–6 come from views tagged in
        // the layout, so the size of 10 passed to mapBindings must cover slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBackground, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    private final Space spacer;

    public FragmentChoosePortalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array in which slot i holds the view assigned
        // to i. For example, R.id.progress lands in slot 9 and is passed on as the FrameLayout
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChoosePortalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order. The count
        // of 0 observable fields matches onFieldChange, which never reacts to a change.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (MotionLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (NestedScrollView) bindings[5]
            , (FrameLayout) bindings[7]
            , (Toolbar) bindings[2]
            );
        // The tag-placed views (slots 0–6) have their tags cleared here. The ID-mapped views in
        // slots 7–9 keep theirs.
        this.choosePortalLargeTitle.setTag(null);
        this.choosePortalRecycler.setTag(null);
        this.choosePortalToolbarTitle.setTag(null);
        this.container.setTag(null);
        // The base class has no field for the spacer, so this class keeps it because
        // executeBindings needs it.
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        this.scrollView.setTag(null);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags
        // becomes 0x1 and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows all pending work to bit 0x1, the only bit executeBindings tests. The
                // lock pairs with the snapshot taken there.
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
        // The layout declares no variables, so nothing is stored and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. An invalidateAll that arrives after this
        // point therefore schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each view gets its own eight-flag pattern. The two titles and the toolbar container
            // set the first and third flags, the recycler only the fourth, the spacer only the
            // sixth, and the scroll view the first, third and fourth.
            WindowInsetExtensionsKt.setSystemWindowInsets(this.choosePortalLargeTitle, (boolean)true, (boolean)false, (boolean)true, (boolean)false, (boolean)false, (boolean)false, (boolean)false, (boolean)false);
            WindowInsetExtensionsKt.setSystemWindowInsets(this.choosePortalRecycler, (boolean)false, (boolean)false, (boolean)false, (boolean)true, (boolean)false, (boolean)false, (boolean)false, (boolean)false);
            WindowInsetExtensionsKt.setSystemWindowInsets(this.choosePortalToolbarTitle, (boolean)true, (boolean)false, (boolean)true, (boolean)false, (boolean)false, (boolean)false, (boolean)false, (boolean)false);
            WindowInsetExtensionsKt.setSystemWindowInsets(this.spacer, (boolean)false, (boolean)false, (boolean)false, (boolean)false, (boolean)false, (boolean)true, (boolean)false, (boolean)false);
            WindowInsetExtensionsKt.setSystemWindowInsets(this.scrollView, (boolean)true, (boolean)false, (boolean)true, (boolean)true, (boolean)false, (boolean)false, (boolean)false, (boolean)false);
            WindowInsetExtensionsKt.setSystemWindowInsets(this.toolbarContainer, (boolean)true, (boolean)false, (boolean)true, (boolean)false, (boolean)false, (boolean)false, (boolean)false, (boolean)false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
