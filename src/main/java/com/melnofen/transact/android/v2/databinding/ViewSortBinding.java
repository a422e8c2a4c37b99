/*
 * Binds the sort control: a text and icon pair for amount and another for date, each pair with its
 * own LinearLayout container. inflate puts the layout's content directly into the given parent and
 * then binds against that parent, so the parent becomes the binding's root. bind looks up the six
 * ids in order and stops at the first one absent, throwing a NullPointerException that carries its
 * resource name.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ViewSortBinding implements ViewBinding {
  /**
   * The view the lookups were made under: either the parent passed to inflate or the view given to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sortViewAmount;

  @NonNull
  public final ImageView sortViewAmountIcon;

  @NonNull
  public final LinearLayout sortViewAmountLayout;

  @NonNull
  public final TextView sortViewDate;

  @NonNull
  public final ImageView sortViewDateIcon;

  @NonNull
  public final LinearLayout sortViewDateLayout;

  private ViewSortBinding(@NonNull View rootView, @NonNull TextView sortViewAmount,
      @NonNull ImageView sortViewAmountIcon, @NonNull LinearLayout sortViewAmountLayout,
      @NonNull TextView sortViewDate, @NonNull ImageView sortViewDateIcon,
      @NonNull LinearLayout sortViewDateLayout) {
    this.rootView = rootView;
    this.sortViewAmount = sortViewAmount;
    this.sortViewAmountIcon = sortViewAmountIcon;
    this.sortViewAmountLayout = sortViewAmountLayout;
    this.sortViewDate = sortViewDate;
    this.sortViewDateIcon = sortViewDateIcon;
    this.sortViewDateLayout = sortViewDateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout is inflated into it and then bound
    // against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and the return value of this call is not kept;
    // the binding reaches the views through parent.
    inflater.inflate(R.layout.view_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSortBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Leaving by break skips the constructor call, while reaching the end of the block always
    // returns. A rootView that is not a ViewGroup misses every lookup, so sort_view_amount is the
    // one reported.
    missingId: {
      id = R.id.sort_view_amount;
      TextView sortViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (sortViewAmount == null) {
        break missingId;
      }

      id = R.id.sort_view_amount_icon;
      ImageView sortViewAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortViewAmountIcon == null) {
        break missingId;
      }

      // Each container is looked up after its text and icon views. The order only decides which id
      // is named when several are absent; for example, with both amount views missing, the message
      // names sort_view_amount.
      id = R.id.sort_view_amount_layout;
      LinearLayout sortViewAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortViewAmountLayout == null) {
        break missingId;
      }

      id = R.id.sort_view_date;
      TextView sortViewDate = ViewBindings.findChildViewById(rootView, id);
      if (sortViewDate == null) {
        break missingId;
      }

      id = R.id.sort_view_date_icon;
      ImageView sortViewDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortViewDateIcon == null) {
        break missingId;
      }

      // This is the last required view; once it is found, all six are present and the binding is
      // built.
      id = R.id.sort_view_date_layout;
      LinearLayout sortViewDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortViewDateLayout == null) {
        break missingId;
      }

      return new ViewSortBinding(rootView, sortViewAmount, sortViewAmountIcon,
          sortViewAmountLayout, sortViewDate, sortViewDateIcon, sortViewDateLayout);
    }
    // The id is resolved through the root's Resources to its full name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
