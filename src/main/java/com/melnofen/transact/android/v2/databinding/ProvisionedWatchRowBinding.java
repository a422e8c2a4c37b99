/*
 * Binds the provisioned_watch_row layout to typed fields, following the same pattern as the phone
 * row. inflate creates the tree detached and passes its root to bind. bind treats the root as the
 * row layout, then resolves seven children by id in a fixed order before calling the private
 * constructor. Any missing child ends bind with a NullPointerException that carries that child's
 * resource name. The result holds final references only, so re-binding means calling bind again.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ProvisionedWatchRowBinding implements ViewBinding {
  /**
   * Same object as provisionedWatchRowLayout, because the root is both the binding root and the
   * row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout provisionedWatchRowLayout;

  @NonNull
  public final TextView watch;

  @NonNull
  public final ConstraintLayout watchAuthorizedRow;

  @NonNull
  public final ConstraintLayout watchDetailsColumn;

  @NonNull
  public final TextView watchExpiryDate;

  @NonNull
  public final ImageView watchIcon;

  @NonNull
  public final ConstraintLayout watchIconLayout;

  @NonNull
  public final TextView watchStatusText;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private ProvisionedWatchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout provisionedWatchRowLayout, @NonNull TextView watch,
      @NonNull ConstraintLayout watchAuthorizedRow, @NonNull ConstraintLayout watchDetailsColumn,
      @NonNull TextView watchExpiryDate, @NonNull ImageView watchIcon,
      @NonNull ConstraintLayout watchIconLayout, @NonNull TextView watchStatusText) {
    this.rootView = rootView;
    this.provisionedWatchRowLayout = provisionedWatchRowLayout;
    this.watch = watch;
    this.watchAuthorizedRow = watchAuthorizedRow;
    this.watchDetailsColumn = watchDetailsColumn;
    this.watchExpiryDate = watchExpiryDate;
    this.watchIcon = watchIcon;
    this.watchIconLayout = watchIconLayout;
    this.watchStatusText = watchStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvisionedWatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true the view
   * is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ProvisionedWatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provisioned_watch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvisionedWatchRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // The root cast comes first here, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup. After that, the first missing child leaves the
    // block with its id still set.
    missingId: {
      ConstraintLayout provisionedWatchRowLayout = (ConstraintLayout) rootView;

      // For example, if watch is missing, id equals R.id.watch at the break, and the message names
      // that view.
      id = R.id.watch;
      TextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.watch_authorized_row;
      ConstraintLayout watchAuthorizedRow = ViewBindings.findChildViewById(rootView, id);
      if (watchAuthorizedRow == null) {
        break missingId;
      }

      id = R.id.watch_details_column;
      ConstraintLayout watchDetailsColumn = ViewBindings.findChildViewById(rootView, id);
      if (watchDetailsColumn == null) {
        break missingId;
      }

      id = R.id.watch_expiry_date;
      TextView watchExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (watchExpiryDate == null) {
        break missingId;
      }

      id = R.id.watch_icon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.watch_icon_layout;
      ConstraintLayout watchIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchIconLayout == null) {
        break missingId;
      }

      id = R.id.watch_status_text;
      TextView watchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (watchStatusText == null) {
        break missingId;
      }

      return new ProvisionedWatchRowBinding((ConstraintLayout) rootView,
          provisionedWatchRowLayout, watch, watchAuthorizedRow, watchDetailsColumn,
          watchExpiryDate, watchIcon, watchIconLayout, watchStatusText);
    }
    // getResourceName maps the id held at the break to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
