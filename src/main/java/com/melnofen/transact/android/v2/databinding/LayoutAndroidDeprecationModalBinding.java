/*
 * Holds the four child views of layout_android_deprecation_modal, an ImageView, a Guideline and
 * two TextViews under a ConstraintLayout root. Whether a caller inflates or binds an existing
 * view, bind either returns a fully populated instance or throws. The ids it resolves are the same
 * R.id.killswitch constants that LayoutKillswitchModalBinding uses, but this binding has no
 * killswitchBottomButton. A layout that contains that extra view still binds here, because bind
 * never looks it up.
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

public final class LayoutAndroidDeprecationModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView killswitchCardIcon;

  @NonNull
  public final Guideline killswitchCenterGuide;

  @NonNull
  public final TextView killswitchModalDetail;

  @NonNull
  public final TextView killswitchModalTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private LayoutAndroidDeprecationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView killswitchCardIcon, @NonNull Guideline killswitchCenterGuide,
      @NonNull TextView killswitchModalDetail, @NonNull TextView killswitchModalTitle) {
    this.rootView = rootView;
    this.killswitchCardIcon = killswitchCardIcon;
    this.killswitchCenterGuide = killswitchCenterGuide;
    this.killswitchModalDetail = killswitchModalDetail;
    this.killswitchModalTitle = killswitchModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAndroidDeprecationModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, or with the one-argument overload, the returned root has no parent
   * until the caller adds it; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutAndroidDeprecationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_android_deprecation_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAndroidDeprecationModalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: card icon, centre guide, detail, title. The first null result
    // breaks out with id holding that view's constant.
    missingId: {
      id = R.id.killswitchCardIcon;
      ImageView killswitchCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (killswitchCardIcon == null) {
        break missingId;
      }

      id = R.id.killswitchCenterGuide;
      Guideline killswitchCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (killswitchCenterGuide == null) {
        break missingId;
      }

      id = R.id.killswitchModalDetail;
      TextView killswitchModalDetail = ViewBindings.findChildViewById(rootView, id);
      if (killswitchModalDetail == null) {
        break missingId;
      }

      id = R.id.killswitchModalTitle;
      TextView killswitchModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (killswitchModalTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAndroidDeprecationModalBinding((ConstraintLayout) rootView,
          killswitchCardIcon, killswitchCenterGuide, killswitchModalDetail, killswitchModalTitle);
    }
    // getResourceName turns the failing id into its full resource name, so the exception
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
