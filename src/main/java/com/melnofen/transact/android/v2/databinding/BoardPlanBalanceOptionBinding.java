/*
 * Gives typed access to the board_plan_balance_option layout, whose root is itself a single
 * TextView, so the binding holds no children. bind casts the given view and fails with a
 * ClassCastException if it is some other type.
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

public final class BoardPlanBalanceOptionBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private BoardPlanBalanceOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPlanBalanceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardPlanBalanceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back detached because attach is false here; it is added to parent afterwards
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.board_plan_balance_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPlanBalanceOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BoardPlanBalanceOptionBinding((TextView) rootView);
  }
}
