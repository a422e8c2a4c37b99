/*
 * Wraps a layout whose root is itself a RecyclerTitleRow, with no child views to resolve. Either
 * inflate overload produces that root and hands it to bind, which checks it for null and casts it.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.RecyclerTitleRow;

public final class RowRecyclerTitleInflatableBinding implements ViewBinding {
  @NonNull
  private final RecyclerTitleRow rootView;

  private RowRecyclerTitleInflatableBinding(@NonNull RecyclerTitleRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerTitleRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecyclerTitleInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecyclerTitleInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards. This lets parent supply layout params
    // while the RecyclerTitleRow stays the root passed to bind.
    View root = inflater.inflate(R.layout.row_recycler_title_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecyclerTitleInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerTitleRow.
    return new RowRecyclerTitleInflatableBinding((RecyclerTitleRow) rootView);
  }
}
