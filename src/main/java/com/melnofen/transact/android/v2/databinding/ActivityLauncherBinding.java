/*
 * Binds the activity_launcher layout, whose RelativeLayout root holds one BrandedProgressSpinner.
 * Both inflate forms funnel into bind, which either returns the binding or throws naming the
 * spinner's ID.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BrandedProgressSpinner launcherProgress;

    private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
            @NonNull BrandedProgressSpinner launcherProgress) {
        this.rootView = rootView;
        this.launcherProgress = launcherProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the result is the layout root; attaching, when asked,
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.launcher_progress;
            // The only required child; if no view with this ID exists under rootView the labeled
            // block is left.
            BrandedProgressSpinner launcherProgress = ViewBindings.findChildViewById(rootView, id);
            if (launcherProgress == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a RelativeLayout.
            return new ActivityLauncherBinding((RelativeLayout) rootView, launcherProgress);
        }
        // The resource name of the spinner's ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
