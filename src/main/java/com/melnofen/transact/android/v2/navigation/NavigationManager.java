/*
 * Runs screen changes for one FragmentManager and one container id. Push methods replace the
 * container's fragment, record a back stack entry and set paired forward and back animations.
 * Replace methods first empty the stack synchronously so that the new fragment becomes the root.
 */
package com.melnofen.transact.android.v2.navigation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.transact.android.v2.R;

public class NavigationManager {

    private static final int NO_TRANSITION = 0;

    private FragmentManager mFragmentManager;
    private int mContainerId;

    public NavigationManager(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    public void addFragmentToBackStack(@NonNull Fragment fragment, @Nullable String tag) {
        // The four animations are enter, exit, pop enter and pop exit, so going back plays the
        // reverse slide. commit() only schedules the transaction.
        mFragmentManager.beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(mContainerId, fragment, tag)
                .commit();
    }

    public void addFragmentToBackStackFromBottom(@NonNull Fragment fragment, @Nullable String tag) {
        // The outgoing screen stays in place while the new one rises from the bottom, and on back
        // the new one drops out the same way.
        mFragmentManager.beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_bottom,
                        R.anim.slide_nowhere,
                        R.anim.slide_nowhere,
                        R.anim.slide_out_bottom)
                .replace(mContainerId, fragment, tag)
                .commit();
    }

    public void replaceFragmentWithAnimation(@NonNull Fragment fragment, @Nullable String tag) {
        // Pops every entry at once, so a back press afterwards cannot return to an older screen
        // behind the new root.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Animations only apply to operations added after them
        mFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(mContainerId, fragment, tag)
                .commit();
    }

    public void replaceFragment(@NonNull Fragment fragment, @Nullable String tag) {
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mFragmentManager.beginTransaction()
                .replace(mContainerId, fragment, tag)
                .commit();
    }

    public void popBackStack() {
        // Does nothing when the stack is empty, and the boolean result is ignored.
        mFragmentManager.popBackStackImmediate();
    }

    public void clearBackStack() {
        // Needed because getBackStackEntryAt(0) fails on an empty stack. Popping the bottom entry
        // inclusively removes it and every entry above it.
        if (!hasBackStack()) return;

        FragmentManager.BackStackEntry bottom = mFragmentManager.getBackStackEntryAt(0);

        if (bottom != null) {
            mFragmentManager.popBackStackImmediate(bottom.getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public boolean hasBackStack() {
        return mFragmentManager.getBackStackEntryCount() > 0;
    }

}
