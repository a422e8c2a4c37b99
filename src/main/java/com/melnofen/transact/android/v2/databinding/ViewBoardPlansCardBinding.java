/*
 * Gives typed access to the board plans card: an error section, a container for plan rows and a
 * skeleton row. inflate merges the layout into the given parent and binds that parent, so the root
 * is the caller's container rather than a new view. bind looks up each required child by ID and
 * throws, naming the first one that is absent, before any binding object is built.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ViewBoardPlansCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardErrorStateBinding boardPlansError;

  @NonNull
  public final LinearLayout boardPlansRowContainer;

  /**
   * The placeholder here uses the same row skeleton binding type as the accounts card.
   */
  @NonNull
  public final RowAccountSkeletonBinding boardPlansSkeleton;

  private ViewBoardPlansCardBinding(@NonNull View rootView,
      @NonNull CardErrorStateBinding boardPlansError,
      @NonNull LinearLayout boardPlansRowContainer,
      @NonNull RowAccountSkeletonBinding boardPlansSkeleton) {
    this.rootView = rootView;
    this.boardPlansError = boardPlansError;
    this.boardPlansRowContainer = boardPlansRowContainer;
    this.boardPlansSkeleton = boardPlansSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardPlansCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the views straight into parent here, so the inflated views have no
    // root of their own to return, and parent is bound instead.
    inflater.inflate(R.layout.view_board_plans_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBoardPlansCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, and id carries the ID that
    // was being looked for at the moment of the break.
    missingId: {
      id = R.id.boardPlansError;
      View boardPlansError = ViewBindings.findChildViewById(rootView, id);
      if (boardPlansError == null) {
        break missingId;
      }
      // The error view is only wrapped after its null check, so CardErrorStateBinding.bind never
      // sees null.
      CardErrorStateBinding binding_boardPlansError = CardErrorStateBinding.bind(boardPlansError);

      id = R.id.boardPlansRowContainer;
      LinearLayout boardPlansRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardPlansRowContainer == null) {
        break missingId;
      }

      id = R.id.boardPlansSkeleton;
      View boardPlansSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (boardPlansSkeleton == null) {
        break missingId;
      }
      RowAccountSkeletonBinding binding_boardPlansSkeleton = RowAccountSkeletonBinding.bind(boardPlansSkeleton);

      return new ViewBoardPlansCardBinding(rootView, binding_boardPlansError, boardPlansRowContainer,
          binding_boardPlansSkeleton);
    }
    // Example: if only boardPlansSkeleton is missing, both earlier lookups succeed, id ends as
    // R.id.boardPlansSkeleton, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
