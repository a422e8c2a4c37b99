/*
 * Binds the views of the watch_not_supported_row layout to typed fields, so callers can reach them
 * without their own id lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout and builds an
 * instance holding every reference. A missing child stops binding with a NullPointerException
 * naming the absent id, so an instance exists only when all six children were found.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

/**
 * Immutable holder: each field is assigned once, in the private constructor, from views that bind
 * has already checked for null.
 */
public final class WatchNotSupportedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton icWatchAvailabilityInfo;

  @NonNull
  public final ImageView iconWatchNotSupported;

  @NonNull
  public final TextView labelWatch;

  @NonNull
  public final TextView labelWatchSupported;

  @NonNull
  public final ImageButton selectWatchBtn;

  @NonNull
  public final ConstraintLayout textColumn;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout watchNotSupportedRow;

  /**
   * Private so instances come only from bind, which guarantees that every argument is non-null
   * before this runs.
   */
  private WatchNotSupportedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton icWatchAvailabilityInfo, @NonNull ImageView iconWatchNotSupported,
      @NonNull TextView labelWatch, @NonNull TextView labelWatchSupported,
      @NonNull ImageButton selectWatchBtn, @NonNull ConstraintLayout textColumn,
      @NonNull ConstraintLayout watchNotSupportedRow) {
    this.rootView = rootView;
    this.icWatchAvailabilityInfo = icWatchAvailabilityInfo;
    this.iconWatchNotSupported = iconWatchNotSupported;
    this.labelWatch = labelWatch;
    this.labelWatchSupported = labelWatchSupported;
    this.selectWatchBtn = selectWatchBtn;
    this.textColumn = textColumn;
    this.watchNotSupportedRow = watchNotSupportedRow;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the row's root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchNotSupportedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchNotSupportedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params for the parent's type without
    // adding the view; the view is added just below, and only when asked. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.watch_not_supported_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchNotSupportedRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the block so the code after it can read the id that failed. Lookups
    // run in this order, so if label_watch and select_watch_btn are both absent, the error names
    // label_watch.
    missingId: {
      id = R.id.ic_watch_availability_info;
      ImageButton icWatchAvailabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (icWatchAvailabilityInfo == null) {
        break missingId;
      }

      id = R.id.icon_watch_not_supported;
      ImageView iconWatchNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (iconWatchNotSupported == null) {
        break missingId;
      }

      id = R.id.label_watch;
      TextView labelWatch = ViewBindings.findChildViewById(rootView, id);
      if (labelWatch == null) {
        break missingId;
      }

      id = R.id.label_watch_supported;
      TextView labelWatchSupported = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchSupported == null) {
        break missingId;
      }

      id = R.id.select_watch_btn;
      ImageButton selectWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWatchBtn == null) {
        break missingId;
      }

      id = R.id.text_column;
      ConstraintLayout textColumn = ViewBindings.findChildViewById(rootView, id);
      if (textColumn == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all six children were found.
      ConstraintLayout watchNotSupportedRow = (ConstraintLayout) rootView;

      return new WatchNotSupportedRowBinding((ConstraintLayout) rootView, icWatchAvailabilityInfo,
          iconWatchNotSupported, labelWatch, labelWatchSupported, selectWatchBtn, textColumn,
          watchNotSupportedRow);
    }
    // Reached only through a break. getResourceName gives the id's full package:type/entry name,
    // for example one ending in id/text_column when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
