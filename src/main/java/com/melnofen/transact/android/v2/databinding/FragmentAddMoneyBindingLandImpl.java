/*
 * Binds the add-money views for a layout whose slot-1 container is a ConstraintLayout, and drives
 * the numpad and deposit-review includes from one binding pass. Construction maps 20 slots, passes
 * the typed views to the base class, makes both includes children of this binding and invalidates
 * everything so a first pass is scheduled. Dirty state lives in one long guarded by the object
 * lock: invalidation sets bit 0x4, and include changes set 0x1 or 0x2. Each pass snapshots and
 * clears those bits, sets the root's window insets only when 0x4 was set, and then executes both
 * includes.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentAddMoneyBindingLandImpl extends FragmentAddMoneyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the container holding the includes, 2 and 3 the includes, and
        // 4 to 19 the id-mapped views, twenty in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Position in the arrays pairs each include name with its slot and layout id: numpad in 2,
        // review deposit in 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_numpad", "layout_review_deposit"},
            new int[] {2, 3},
            new int[] {com.melnofen.transact.android.v2.R.layout.layout_numpad,
                com.melnofen.transact.android.v2.R.layout.layout_review_deposit});
        // For example R.id.next is stored in slot 19, and the private constructor casts that slot
        // to the TextView for the next button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.amountContainer, 6);
        sViewsWithIds.put(R.id.currencySymbol, 7);
        sViewsWithIds.put(R.id.amountLabel, 8);
        sViewsWithIds.put(R.id.currencyCode, 9);
        sViewsWithIds.put(R.id.recyclerContainer, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.submitProgressContainer, 12);
        sViewsWithIds.put(R.id.submitProgress, 13);
        sViewsWithIds.put(R.id.success, 14);
        sViewsWithIds.put(R.id.add_money_error_title, 15);
        sViewsWithIds.put(R.id.add_money_error_message, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.cancel, 18);
        sViewsWithIds.put(R.id.next, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAddMoneyBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk by mapBindings yields every view the constructor needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddMoneyBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each include, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) bindings[2]
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.melnofen.transact.android.v2.ui.view.MaxHeightFrameLayout) bindings[10]
            , (com.melnofen.transact.android.v2.databinding.LayoutReviewDepositBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // The tags only served to locate these views while mapping, so they are dropped now.
        this.addMoneyRoot.setTag(null);
        // Slot 1 is cast to ConstraintLayout here; an inflated layout with another container type
        // there throws ClassCastException.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include becomes a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.numpadContainer);
        setContainedBinding(this.reviewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: the all-ones initial flags collapse to the single full-invalidation
        // bit 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        numpadContainer.invalidateAll();
        reviewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or either include still has unbound work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numpadContainer.hasPendingBindings()) {
            return true;
        }
        if (reviewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        numpadContainer.setLifecycleOwner(lifecycleOwner);
        reviewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 routes to the numpad include, 1 to the review include; anything else, and any fieldId
        // but 0 below, is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeNumpadContainer((com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding) object, fieldId);
            case 1 :
                return onChangeReviewContainer((com.melnofen.transact.android.v2.databinding.LayoutReviewDepositBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumpadContainer(com.melnofen.transact.android.v2.databinding.LayoutNumpadBinding NumpadContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only hasPendingBindings reads this bit; executeBindings looks at 0x4
                        // alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReviewContainer(com.melnofen.transact.android.v2.databinding.LayoutReviewDepositBinding ReviewContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then reset, both under the lock, so a concurrent change lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x4 and sets the insets; a pass
        // triggered only by an include change, snapshot 0x1, leaves them alone.
        if ((dirtyFlags & 0x4L) != 0) {
                        WindowInsetExtensionsKt.setSystemWindowInsets(this.addMoneyRoot, false, false, false, true, true, false, true, false);
        }
        // The includes are always executed, numpad before review, whatever bits were set.
        executeBindingsOn(numpadContainer);
        executeBindingsOn(reviewContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; any id returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numpadContainer
        flag 1 (0x2L): reviewContainer
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
