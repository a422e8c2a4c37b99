/*
 * Binds the recycler title layout into a caller-supplied parent instead of creating a root of its
 * own. inflate adds the layout's views straight into parent and then binds parent itself, so
 * getRoot returns that parent. bind resolves the large and small title text views in that order
 * and throws at the first one missing, naming its resource.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class RowRecyclerTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView recyclerTitleLarge;

  @NonNull
  public final TextView recyclerTitleSmall;

  private RowRecyclerTitleBinding(@NonNull View rootView, @NonNull TextView recyclerTitleLarge,
      @NonNull TextView recyclerTitleSmall) {
    this.rootView = rootView;
    this.recyclerTitleLarge = recyclerTitleLarge;
    this.recyclerTitleSmall = recyclerTitleSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the views are attached to it and it then becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the views to parent. Its return value is
    // ignored, and bind searches parent directly.
    inflater.inflate(R.layout.row_recycler_title, parent);
    return bind(parent);
  }

  @NonNull
  public static RowRecyclerTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.recycler_title_large;
      TextView recyclerTitleLarge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleLarge == null) {
        break missingId;
      }

      id = R.id.recycler_title_small;
      TextView recyclerTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleSmall == null) {
        break missingId;
      }

      return new RowRecyclerTitleBinding(rootView, recyclerTitleLarge, recyclerTitleSmall);
    }
    // Reached only through a break, so id names the title view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
