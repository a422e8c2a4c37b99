/*
 * Concrete binding for fragment_add_email that locates the views, clears their binding tags and
 * applies window insets to the inner ConstraintLayout. mapBindings fills an eight-slot array:
 * slots 2 to 7 come from view ids, and slots 0 and 1 are the untagged ScrollView and
 * ConstraintLayout. invalidateAll sets the single dirty bit and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and, when the bit was set, applies the
 * insets once.
 */
package com.melnofen.transact.android.v2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt;

public class FragmentAddEmailBindingImpl extends FragmentAddEmailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * View id to slot index in the bindings array. Slots 0 and 1 are absent because those views
     * carry tags instead of ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addEmailTitle, 2);
        sViewsWithIds.put(R.id.addEmailTitleDivider, 3);
        sViewsWithIds.put(R.id.addEmailVerifyLabel, 4);
        sViewsWithIds.put(R.id.addEmailDescription, 5);
        sViewsWithIds.put(R.id.addEmailInput, 6);
        sViewsWithIds.put(R.id.addEmailContinue, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Kept so executeBindings can pass it to setSystemWindowInsets.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Eight slots cover the highest index used, 7.
     */
    public FragmentAddEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * No observable fields are tracked, hence the local field count of 0.
     */
    private FragmentAddEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melnofen.transact.android.v2.ui.view.BrandedProgressButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.melnofen.transact.android.v2.ui.view.TransactTextField) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these untagged views.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit so the first binding pass applies the insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags. The field starts at all ones and is then
        // set to 0x1 by the constructor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a snapshot of 0x1 passes the test and the insets are applied. A later pass
        // with 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                    // The argument pattern matches the scroll view call in
                    // FragmentAccountsBindingImpl.
                    WindowInsetExtensionsKt.setSystemWindowInsets(
                        this.mboundView1,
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
