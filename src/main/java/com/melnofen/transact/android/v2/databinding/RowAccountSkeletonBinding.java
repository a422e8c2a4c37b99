/*
 * Binds the row_account_skeleton layout: a RelativeLayout root that holds one SkeletonView found
 * by id. inflate creates the tree and hands its root to bind, and bind builds the binding or
 * throws a NullPointerException naming skeleton_title when that view is absent.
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
import com.melnofen.transact.android.v2.ui.view.SkeletonView;

public final class RowAccountSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkeletonView skeletonTitle;

  private RowAccountSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull SkeletonView skeletonTitle) {
    this.rootView = rootView;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the view is added afterwards when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static RowAccountSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_account_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountSkeletonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // The single lookup means a failure always reports R.id.skeleton_title.
    missingId: {
      id = R.id.skeleton_title;
      SkeletonView skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a non-RelativeLayout root fails with
      // ClassCastException.
      return new RowAccountSkeletonBinding((RelativeLayout) rootView, skeletonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
