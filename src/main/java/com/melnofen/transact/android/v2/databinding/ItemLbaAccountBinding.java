/*
 * Wraps the item_lba_account layout, a ConstraintLayout holding a divider view, a MaterialButton,
 * and two TextViews for status and title. inflate creates the views, optionally adds them to a
 * parent, and hands the root to bind. bind resolves the four children by their camelCase ids in a
 * fixed order and builds the binding once all are present; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.google.android.material.button.MaterialButton;

public final class ItemLbaAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lbaAccountDivider;

  @NonNull
  public final MaterialButton lbaAccountEnabledButton;

  @NonNull
  public final TextView lbaAccountStatus;

  @NonNull
  public final TextView lbaAccountTitle;

  private ItemLbaAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lbaAccountDivider, @NonNull MaterialButton lbaAccountEnabledButton,
      @NonNull TextView lbaAccountStatus, @NonNull TextView lbaAccountTitle) {
    this.rootView = rootView;
    this.lbaAccountDivider = lbaAccountDivider;
    this.lbaAccountEnabledButton = lbaAccountEnabledButton;
    this.lbaAccountStatus = lbaAccountStatus;
    this.lbaAccountTitle = lbaAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout parameters from the
    // parent without being added, so inflate returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_lba_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbaAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lbaAccountDivider;
      // lbaAccountDivider is typed as View, so any widget with this id is accepted, while
      // lbaAccountEnabledButton must be a MaterialButton or its assignment throws
      // ClassCastException.
      View lbaAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (lbaAccountDivider == null) {
        break missingId;
      }

      id = R.id.lbaAccountEnabledButton;
      MaterialButton lbaAccountEnabledButton = ViewBindings.findChildViewById(rootView, id);
      if (lbaAccountEnabledButton == null) {
        break missingId;
      }

      id = R.id.lbaAccountStatus;
      TextView lbaAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (lbaAccountStatus == null) {
        break missingId;
      }

      id = R.id.lbaAccountTitle;
      TextView lbaAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbaAccountTitle == null) {
        break missingId;
      }

      // The binding's root is the ConstraintLayout; if the root has another type, this cast throws
      // even though every child was found.
      return new ItemLbaAccountBinding((ConstraintLayout) rootView, lbaAccountDivider,
          lbaAccountEnabledButton, lbaAccountStatus, lbaAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
