/*
 * Binds a row_deposit_detail_skeleton layout whose binding exposes only its LinearLayout root,
 * since no child views are looked up. inflate loads the layout, and bind just checks for null and
 * casts.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;

public final class RowDepositDetailSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowDepositDetailSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepositDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepositDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_deposit_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepositDetailSkeletonBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException that names rootView rather than failing
    // later. A non-null root that is not a LinearLayout instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowDepositDetailSkeletonBinding((LinearLayout) rootView);
  }
}
