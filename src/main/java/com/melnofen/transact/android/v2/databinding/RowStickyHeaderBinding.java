/*
 * Wraps the row_sticky_header layout, whose entire content is a single TextView root. inflate
 * produces that view, and bind checks it for null before casting. There are no child lookups, so
 * this binding has no missing-child error.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;

public final class RowStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowStickyHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the TextView itself, not parent, becomes the root.
    // addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.row_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStickyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new RowStickyHeaderBinding((TextView) rootView);
  }
}
