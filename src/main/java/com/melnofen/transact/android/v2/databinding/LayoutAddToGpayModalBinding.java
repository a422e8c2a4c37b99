/*
 * Binds the layout_add_to_gpay_modal view tree, rooted at a ConstraintLayout, to six typed fields:
 * an ImageButton, three TextViews, a Guideline and an ImageView. The inflate overloads inflate the
 * layout and hand its root to bind, which is the only place instances are created. bind checks
 * each id in turn and throws as soon as one child is absent, so a returned binding never holds a
 * null field.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class LayoutAddToGpayModalBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToGPayModalButton;

  @NonNull
  public final TextView addToGPayModalDetail;

  @NonNull
  public final Guideline addToGPayModalGuideline;

  @NonNull
  public final TextView addToGPayModalTitle;

  @NonNull
  public final ImageView addToGpayIcon;

  @NonNull
  public final TextView skipForNow;

  private LayoutAddToGpayModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToGPayModalButton, @NonNull TextView addToGPayModalDetail,
      @NonNull Guideline addToGPayModalGuideline, @NonNull TextView addToGPayModalTitle,
      @NonNull ImageView addToGpayIcon, @NonNull TextView skipForNow) {
    this.rootView = rootView;
    this.addToGPayModalButton = addToGPayModalButton;
    this.addToGPayModalDetail = addToGPayModalDetail;
    this.addToGPayModalGuideline = addToGPayModalGuideline;
    this.addToGPayModalTitle = addToGPayModalTitle;
    this.addToGpayIcon = addToGpayIcon;
    this.skipForNow = skipForNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddToGpayModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the parent supply layout params; the
   * manual addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static LayoutAddToGpayModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_to_gpay_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddToGpayModalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters; a break leaves id set to the
    // child that was not found and skips past the return to the exception below.
    missingId: {
      id = R.id.addToGPayModalButton;
      ImageButton addToGPayModalButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGPayModalButton == null) {
        break missingId;
      }

      id = R.id.addToGPayModalDetail;
      TextView addToGPayModalDetail = ViewBindings.findChildViewById(rootView, id);
      if (addToGPayModalDetail == null) {
        break missingId;
      }

      id = R.id.addToGPayModalGuideline;
      Guideline addToGPayModalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addToGPayModalGuideline == null) {
        break missingId;
      }

      id = R.id.addToGPayModalTitle;
      TextView addToGPayModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToGPayModalTitle == null) {
        break missingId;
      }

      id = R.id.addToGpayIcon;
      ImageView addToGpayIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayIcon == null) {
        break missingId;
      }

      id = R.id.skipForNow;
      TextView skipForNow = ViewBindings.findChildViewById(rootView, id);
      if (skipForNow == null) {
        break missingId;
      }

      return new LayoutAddToGpayModalBinding((ConstraintLayout) rootView, addToGPayModalButton,
          addToGPayModalDetail, addToGPayModalGuideline, addToGPayModalTitle, addToGpayIcon,
          skipForNow);
    }
    // A NullPointerException is thrown instead of returning null; its message carries the resource
    // name of id, for example the skipForNow entry when that is the only child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
