/*
 * Wraps the layout_splash_screen layout: the ConstraintLayout root, which is also exposed as
 * privacyScreen, plus an ImageView and a ShadedProgressSpinner. inflate creates the layout
 * unattached and adds it to the parent only when asked, before calling bind. bind finds the two
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.ShadedProgressSpinner;

public final class LayoutSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privacyInstitutionLogo;

  @NonNull
  public final ShadedProgressSpinner privacyProgress;

  @NonNull
  public final ConstraintLayout privacyScreen;

  private LayoutSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privacyInstitutionLogo, @NonNull ShadedProgressSpinner privacyProgress,
      @NonNull ConstraintLayout privacyScreen) {
    this.rootView = rootView;
    this.privacyInstitutionLogo = privacyInstitutionLogo;
    this.privacyProgress = privacyProgress;
    this.privacyScreen = privacyScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; parent is
    // passed only for layout parameters, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_splash_screen, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds privacy_institutionLogo when the block is left, and
      // that resource name ends up in the exception.
      id = R.id.privacy_institutionLogo;
      ImageView privacyInstitutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInstitutionLogo == null) {
        break missingId;
      }

      id = R.id.privacy_progress;
      ShadedProgressSpinner privacyProgress = ViewBindings.findChildViewById(rootView, id);
      if (privacyProgress == null) {
        break missingId;
      }

      // The root view itself is the privacy screen.
      ConstraintLayout privacyScreen = (ConstraintLayout) rootView;

      // rootView fills both the root slot and privacyScreen, so getRoot() and privacyScreen return
      // the same object.
      return new LayoutSplashScreenBinding((ConstraintLayout) rootView, privacyInstitutionLogo,
          privacyProgress, privacyScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
