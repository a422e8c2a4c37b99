/*
 * Wraps the row_sticky_header_board_plan layout, which consists of one TextView root and nothing
 * else. Both inflate overloads end in bind, which only checks for null and casts, so no child
 * views are resolved or reported missing.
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

public final class RowStickyHeaderBoardPlanBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowStickyHeaderBoardPlanBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStickyHeaderBoardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStickyHeaderBoardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView rather than parent, which is what
    // bind must cast.
    View root = inflater.inflate(R.layout.row_sticky_header_board_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStickyHeaderBoardPlanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything other than a TextView.
    return new RowStickyHeaderBoardPlanBinding((TextView) rootView);
  }
}
