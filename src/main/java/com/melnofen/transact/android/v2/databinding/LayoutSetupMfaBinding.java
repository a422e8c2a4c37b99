/*
 * Holds typed references to the layout_setup_mfa layout's ConstraintLayout root and five of its
 * children. The inflate overloads inflate that layout without attaching it, add it to the parent
 * only when asked, and pass the view to bind. bind looks up each ID in turn and stops at the first
 * one that is absent, throwing a NullPointerException that names it. It calls the private
 * constructor only when all five are found, so every public field is non-null.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

public final class LayoutSetupMfaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressButton setupMfaBottomButton;

  @NonNull
  public final ImageView setupMfaCardIcon;

  @NonNull
  public final Guideline setupMfaCenterGuide;

  @NonNull
  public final TextView setupMfaModalDetail;

  @NonNull
  public final TextView setupMfaModalTitle;

  private LayoutSetupMfaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressButton setupMfaBottomButton, @NonNull ImageView setupMfaCardIcon,
      @NonNull Guideline setupMfaCenterGuide, @NonNull TextView setupMfaModalDetail,
      @NonNull TextView setupMfaModalTitle) {
    this.rootView = rootView;
    this.setupMfaBottomButton = setupMfaBottomButton;
    this.setupMfaCardIcon = setupMfaCardIcon;
    this.setupMfaCenterGuide = setupMfaCenterGuide;
    this.setupMfaModalDetail = setupMfaModalDetail;
    this.setupMfaModalTitle = setupMfaModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetupMfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // then casts; attaching here would return the parent instead. Passing parent still lets the
    // root's layout parameters be built for that parent.
    View root = inflater.inflate(R.layout.layout_setup_mfa, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetupMfaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; if setupMfaCardIcon is absent, the code below reports R.id.setupMfaCardIcon.
    missingId: {
      id = R.id.setupMfaBottomButton;
      BrandedProgressButton setupMfaBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (setupMfaBottomButton == null) {
        break missingId;
      }

      id = R.id.setupMfaCardIcon;
      ImageView setupMfaCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (setupMfaCardIcon == null) {
        break missingId;
      }

      id = R.id.setupMfaCenterGuide;
      Guideline setupMfaCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (setupMfaCenterGuide == null) {
        break missingId;
      }

      id = R.id.setupMfaModalDetail;
      TextView setupMfaModalDetail = ViewBindings.findChildViewById(rootView, id);
      if (setupMfaModalDetail == null) {
        break missingId;
      }

      id = R.id.setupMfaModalTitle;
      TextView setupMfaModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupMfaModalTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ConstraintLayout.
      return new LayoutSetupMfaBinding((ConstraintLayout) rootView, setupMfaBottomButton,
          setupMfaCardIcon, setupMfaCenterGuide, setupMfaModalDetail, setupMfaModalTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
