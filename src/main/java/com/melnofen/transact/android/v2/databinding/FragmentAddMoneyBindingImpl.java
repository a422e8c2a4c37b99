/*
 * Binds the add-money screen's inflated views and keeps two included layouts, the numpad and the
 * deposit review, in step with it. The constructor maps tagged views into a 20-slot array, hands
 * them to the base class, registers both includes and calls invalidateAll, which marks the screen
 * dirty and requests a rebind. executeBindings then takes and clears the dirty bits under the
 * object lock. It applies window insets to the root only after a full invalidation, then runs the
 * pending bindings of both includes. Change notices from the includes arrive through onFieldChange
 * and set their own dirty bits.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentAddMoneyBindingImpl extends FragmentAddMoneyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the tree: slot 0 is the root, 1 the untagged container, 2 and 3 the
        // two includes, and 4 through 19 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Both includes sit inside the view in slot 1; layout_numpad goes to slot 2 and
        // layout_review_deposit to slot 3 by position, so reordering one of the three arrays
        // without the others swaps the bindings.
        sIncludes.setIncludes(1, 
            new String[] {"layout_numpad", "layout_review_deposit"},
            new int[] {2, 3},
            new int[] {com.melnofen.transact.android.v2.R.layout.layout_numpad,
                com.melnofen.transact.android.v2.R.layout.layout_review_deposit});
        // Maps each view id to its slot; for example R.id.title lands in slot 5, which the private
        // constructor passes on as the title view.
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
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks the root once and fills the slot array that the private constructor
     * unpacks.
     */
    public FragmentAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, one per include, and each cast must match
        // the inflated view type or construction fails with a ClassCastException.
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
        // These views were found through their tags during mapBindings, so the tags are cleared
        // once the references are held.
        this.addMoneyRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each include as contained by this binding, so a rebind it requests is routed
        // through this one.
        setContainedBinding(this.numpadContainer);
        setContainedBinding(this.reviewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, so the all-ones starting value of mDirtyFlags
        // becomes just the invalidateAll bit 0x4 before the includes are invalidated and a rebind
        // is requested.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        numpadContainer.invalidateAll();
        reviewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either include still does,
        // since the includes' bindings run from this object's executeBindings.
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
        // The same owner goes to both includes so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        numpadContainer.setLifecycleOwner(lifecycleOwner);
        reviewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the numpad include and 1 the review include; any other id, or any
        // fieldId other than 0 below, returns false and leaves the flags unchanged.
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
                        // Bit 0x1 marks the numpad as changed; executeBindings tests only 0x4, so
                        // this bit makes hasPendingBindings report true until the next pass clears
                        // it.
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
                        // Bit 0x2 is the review include's counterpart of the numpad bit.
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
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the snapshot is 0x4, so the insets are applied; a
        // snapshot of only 0x1 or 0x2 skips them and goes straight to the includes.
        if ((dirtyFlags & 0x4L) != 0) {
                        WindowInsetExtensionsKt.setSystemWindowInsets(this.addMoneyRoot, false, false, false, true, true, false, true, false);
        }
        // Runs each include's pending bindings within this same pass, numpad first.
        executeBindingsOn(numpadContainer);
        executeBindingsOn(reviewContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is accepted with true.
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
