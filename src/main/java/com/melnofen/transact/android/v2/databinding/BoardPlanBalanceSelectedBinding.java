/*
 * Binds the board_plan_balance_selected layout: a LinearLayout root that holds an arrow ImageView
 * and a text TextView. inflate produces the tree, and bind looks up both children by ID, returning
 * the holder only when both exist and otherwise throwing with the resource name of the first
 * missing one.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class BoardPlanBalanceSelectedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boardPlanSelectedArrow;

  @NonNull
  public final TextView boardPlanSelectedText;

  private BoardPlanBalanceSelectedBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView boardPlanSelectedArrow, @NonNull TextView boardPlanSelectedText) {
    this.rootView = rootView;
    this.boardPlanSelectedArrow = boardPlanSelectedArrow;
    this.boardPlanSelectedText = boardPlanSelectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPlanBalanceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardPlanBalanceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent; attaching is then
    // done by hand, so a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.board_plan_balance_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPlanBalanceSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing: a
    // missing arrow gives board_plan_selected_arrow, and an arrow that is present with the text
    // missing gives board_plan_selected_text.
    missingId: {
      id = R.id.board_plan_selected_arrow;
      ImageView boardPlanSelectedArrow = ViewBindings.findChildViewById(rootView, id);
      if (boardPlanSelectedArrow == null) {
        break missingId;
      }

      id = R.id.board_plan_selected_text;
      TextView boardPlanSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (boardPlanSelectedText == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new BoardPlanBalanceSelectedBinding((LinearLayout) rootView, boardPlanSelectedArrow,
          boardPlanSelectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
