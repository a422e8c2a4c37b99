/*
 * Wraps one inflated delete-row layout: a ConstraintLayout root holding a progress spinner and a
 * text view, so callers can reach both without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be given a view that was inflated
 * elsewhere. bind resolves the two children in a fixed order and throws at the first one it cannot
 * find, so any binding it returns has every field set.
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
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public final class RowLbaDeleteInflatableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressSpinner rowLbaDeleteProgress;

  @NonNull
  public final TextView rowLbaDeleteText;

  private RowLbaDeleteInflatableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressSpinner rowLbaDeleteProgress, @NonNull TextView rowLbaDeleteText) {
    this.rootView = rootView;
    this.rowLbaDeleteProgress = rowLbaDeleteProgress;
    this.rowLbaDeleteText = rowLbaDeleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLbaDeleteInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLbaDeleteInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root rather than
    // parent. Attaching is left to addView so that root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.row_lba_delete_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLbaDeleteInflatableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step assigns id before searching, so after a break id still holds the child that
    // failed. For example, a missing text view leaves id at row_lba_delete_text.
    missingId: {
      id = R.id.row_lba_delete_progress;
      BrandedProgressSpinner rowLbaDeleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (rowLbaDeleteProgress == null) {
        break missingId;
      }

      id = R.id.row_lba_delete_text;
      TextView rowLbaDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (rowLbaDeleteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowLbaDeleteInflatableBinding((ConstraintLayout) rootView, rowLbaDeleteProgress,
          rowLbaDeleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
