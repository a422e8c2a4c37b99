/*
 * Gives typed access to the two TextViews of the row_board_plan_balance layout under its
 * RelativeLayout root. inflate builds the tree detached and passes the root to bind. bind looks up
 * board_plan_balance and then board_plan_period. If either is missing, bind throws a
 * NullPointerException with that view's resource name.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class RowBoardPlanBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boardPlanBalance;

  @NonNull
  public final TextView boardPlanPeriod;

  private RowBoardPlanBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boardPlanBalance, @NonNull TextView boardPlanPeriod) {
    this.rootView = rootView;
    this.boardPlanBalance = boardPlanBalance;
    this.boardPlanPeriod = boardPlanPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBoardPlanBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView runs after inflation, and that call needs a
   * non-null parent.
   */
  @NonNull
  public static RowBoardPlanBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_board_plan_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBoardPlanBalanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // id follows each lookup, so when only board_plan_period is missing the message names
    // R.id.board_plan_period, not the balance view.
    missingId: {
      id = R.id.board_plan_balance;
      TextView boardPlanBalance = ViewBindings.findChildViewById(rootView, id);
      if (boardPlanBalance == null) {
        break missingId;
      }

      id = R.id.board_plan_period;
      TextView boardPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (boardPlanPeriod == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type fails after the id
      // checks.
      return new RowBoardPlanBalanceBinding((RelativeLayout) rootView, boardPlanBalance,
          boardPlanPeriod);
    }
    // Turns the failing numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
