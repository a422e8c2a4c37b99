/*
 * Connects the manage-account screen's views to a binding object. The constructor scans the
 * inflated hierarchy once into a 31-slot array, hands the typed views to the superclass and
 * schedules a first pass. Rebinds are coordinated through mDirtyFlags, which invalidateAll sets
 * and executeBindings reads and clears under the same lock. The only work a pass does is apply
 * window-inset handling to the two titles, the scroll view and the toolbar container. No variables
 * or observable fields exist here, so only invalidateAll marks the binding dirty and reruns that
 * work.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;

public class FragmentManageAccountBindingImpl extends FragmentManageAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.settingsAlertsLabel, 6);
        sViewsWithIds.put(R.id.settings_low_balance_alerts, 7);
        sViewsWithIds.put(R.id.settingsSecurityLabel, 8);
        sViewsWithIds.put(R.id.settings_change_pin, 9);
        sViewsWithIds.put(R.id.settingsChangePinDivider, 10);
        sViewsWithIds.put(R.id.settings_change_password, 11);
        sViewsWithIds.put(R.id.settingsChangePasswordDivider, 12);
        sViewsWithIds.put(R.id.settings_card_manager, 13);
        sViewsWithIds.put(R.id.settingsAccountLabel, 14);
        sViewsWithIds.put(R.id.settings_payment_methods, 15);
        sViewsWithIds.put(R.id.settingPaymentMethodsDivider, 16);
        sViewsWithIds.put(R.id.settings_app_theme, 17);
        sViewsWithIds.put(R.id.settingsAppThemeDivider, 18);
        sViewsWithIds.put(R.id.settings_submit_photo, 19);
        sViewsWithIds.put(R.id.settingsSubmitPhotoDivider, 20);
        sViewsWithIds.put(R.id.settings_switch_accounts, 21);
        sViewsWithIds.put(R.id.settingsSupport, 22);
        sViewsWithIds.put(R.id.settingsPrivacyPolicy, 23);
        sViewsWithIds.put(R.id.privacyPolicyTextView, 24);
        sViewsWithIds.put(R.id.privacyPolicyOpenInNew, 25);
        sViewsWithIds.put(R.id.privacyPolicyDivider, 26);
        sViewsWithIds.put(R.id.settingsFaq, 27);
        sViewsWithIds.put(R.id.textView, 28);
        sViewsWithIds.put(R.id.openInNew, 29);
        sViewsWithIds.put(R.id.settings_logout, 30);
    }

    /**
     * Starting at -1 sets every bit. The constructor's invalidateAll then narrows this to the
     * single bit 0x1 that executeBindings checks, and any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentManageAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 31 covers indexes 0 through 30, the highest slot put in sViewsWithIds
        // and read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentManageAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first view passed is slot 5, the backButton id, and the last is slot 1, a
        // Toolbar. The 0 means no observable local fields are tracked, which matches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.container.setTag(null);
        this.manageAccountLargeTitle.setTag(null);
        this.manageAccountToolbarTitle.setTag(null);
        this.scrollView.setTag(null);
        this.toolbarContainer.setTag(null);
        // Runs after the tags are cleared and before invalidateAll, so the root is linked to this
        // binding by the time the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, since 0x1 is the only flag this class tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variable fields, so the id and value are ignored and true is
        // returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidateAll that arrives
        // during the pass sets a fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The large title, toolbar title and toolbar container get the same flag pattern.
                // The scroll view differs only in its fourth flag, which is true.
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.manageAccountLargeTitle, true, false, true, false, false, false, false, false);
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.manageAccountToolbarTitle, true, false, true, false, false, false, false, false);
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.scrollView, true, false, true, true, false, false, false, false);
                com.melnofen.transact.android.v2.util.WindowInsetExtensionsKt.setSystemWindowInsets(this.toolbarContainer, true, false, true, false, false, false, false, false);
        }
    }
}
