/*
 * Base for fragments that need a signed-in component. resolveDependencies requires the hosting
 * activity to implement SignedInComponentHolder and hands that holder's SignedInComponent to
 * resolveSignedInDependencies. Expired refresh-token errors sign the user out instead of being
 * shown. Dialogs are styled with the injected brandedStyler. Each time the options menu is
 * prepared, the toolbar's up button follows the subclass's shouldShowUpButton.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.content.DialogInterface;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.di.component.SignedInComponent;
import com.melnofen.transact.android.v2.di.component.SignedInComponentHolder;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;

import javax.inject.Inject;

public abstract class SignedInFragment extends BaseFragment {
    @Inject
    ILoginPortalInfo portalInfo;

    @Inject
    BrandedStyler brandedStyler;

    @Inject
    SignOutProvider signOutProvider;

    @Override
    public final void resolveDependencies() {
        // null instanceof anything is false, so a fragment with no activity, where getActivity()
        // returns null, gets the same IllegalStateException as one hosted by the wrong activity
        // type.
        if (!(getActivity() instanceof SignedInComponentHolder)) {
            throw new IllegalStateException("Hosting activity must implement "
                    + SignedInComponentHolder.class.getSimpleName());
        }

        resolveSignedInDependencies(((SignedInComponentHolder)getActivity()).getSignedInComponent());
    }

    public abstract void resolveSignedInDependencies(@NonNull SignedInComponent component);

    @Override
    public void showError(@NonNull BBException exception, int failedAssetString, @NonNull Retry doOnRetry) {
        // An expired refresh token skips the base error display and signs out with EXPIRED_TOKEN,
        // so doOnRetry is never used in that case. Every other exception goes to BaseFragment's
        // showError unchanged.
        if (exception.isExpiredRefreshTokenError()) {
            signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN);
        } else {
            super.showError(exception, failedAssetString, doOnRetry);
        }
    }

    public void showDialog(@NonNull String title,
                           @NonNull String explanation,
                           @NonNull String confirmButton,
                           @NonNull DialogInterface.OnClickListener confirmListener,
                           @Nullable String denyButton,
                           @Nullable DialogInterface.OnClickListener denyListener) {
        // Forwards to the base showDialog, always adding the injected brandedStyler, so this
        // relies on dependencies having been resolved first.
        super.showDialog(title, explanation, confirmButton, confirmListener, denyButton, denyListener, brandedStyler);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The up-button mode is applied before the base class prepares the menu.
        getToolbarManager().showUpButton(shouldShowUpButton());
        super.onPrepareOptionsMenu(menu);
    }

    /** Whether or not to show up button. */
    public abstract ToolbarManager.UpMode shouldShowUpButton();
}
