/*
 * Binds the layout_killswitch_modal view tree, rooted at a ConstraintLayout, to five typed
 * children: a TextView bottom button, an ImageView card icon, a Guideline and two TextViews for
 * title and detail. The inflate overloads inflate the layout without attaching and then delegate
 * to bind. bind resolves every child before constructing, so either all fields are set or an
 * exception is raised. It shares four id constants with LayoutAndroidDeprecationModalBinding and
 * adds killswitchBottomButton.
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

public final class LayoutKillswitchModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a layout that declares this id on a view that is not a TextView fails at
   * the lookup's implicit cast instead of returning null.
   */
  @NonNull
  public final TextView killswitchBottomButton;

  @NonNull
  public final ImageView killswitchCardIcon;

  @NonNull
  public final Guideline killswitchCenterGuide;

  @NonNull
  public final TextView killswitchModalDetail;

  @NonNull
  public final TextView killswitchModalTitle;

  /**
   * Stores the five views and the root unchanged; nothing else writes these fields afterwards.
   */
  private LayoutKillswitchModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView killswitchBottomButton, @NonNull ImageView killswitchCardIcon,
      @NonNull Guideline killswitchCenterGuide, @NonNull TextView killswitchModalDetail,
      @NonNull TextView killswitchModalTitle) {
    this.rootView = rootView;
    this.killswitchBottomButton = killswitchBottomButton;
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
  public static LayoutKillswitchModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params; adding to it happens separately and
   * only when attachToParent is true.
   */
  @NonNull
  public static LayoutKillswitchModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_killswitch_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKillswitchModalBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups, with killswitchBottomButton first; if both the button and the icon are absent,
    // the message names the button, because id is set to the button's constant before the first
    // break.
    missingId: {
      id = R.id.killswitchBottomButton;
      TextView killswitchBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (killswitchBottomButton == null) {
        break missingId;
      }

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

      // Every local is non-null here, and the cast assumes the inflated root is a
      // ConstraintLayout.
      return new LayoutKillswitchModalBinding((ConstraintLayout) rootView, killswitchBottomButton,
          killswitchCardIcon, killswitchCenterGuide, killswitchModalDetail, killswitchModalTitle);
    }
    // The resource name of the first id not found is appended to the message, for example the
    // killswitchModalTitle entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
