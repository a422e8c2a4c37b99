/*
 * Binds the add_to_watch_row layout: the root ConstraintLayout plus two ImageViews and a TextView
 * found by ID. inflate creates the view tree and hands its root to bind, which resolves each
 * required child in turn and builds the holder, or throws naming the first missing ID.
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

public final class AddToWatchRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once for each of the two fields.
   */
  @NonNull
  public final ConstraintLayout layoutAddWatchRow;

  @NonNull
  public final ImageView samsungWalletAddWatchRow;

  @NonNull
  public final ImageView watchIconAddWatchRow;

  @NonNull
  public final TextView watchTextAddWatchRow;

  private AddToWatchRowBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout layoutAddWatchRow,
                               @NonNull ImageView samsungWalletAddWatchRow,
                               @NonNull ImageView watchIconAddWatchRow, @NonNull TextView watchTextAddWatchRow) {
    this.rootView = rootView;
    this.layoutAddWatchRow = layoutAddWatchRow;
    this.samsungWalletAddWatchRow = samsungWalletAddWatchRow;
    this.watchIconAddWatchRow = watchIconAddWatchRow;
    this.watchTextAddWatchRow = watchTextAddWatchRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToWatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToWatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, not the parent; it is
    // added afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_to_watch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToWatchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was not
    // found. For example, if the icon is absent the block exits just after id was set to
    // watch_icon_add_watch_row, and the message names that resource.
    missingId: {
      ConstraintLayout layoutAddWatchRow = (ConstraintLayout) rootView;

      id = R.id.samsung_wallet_add_watch_row;
      ImageView samsungWalletAddWatchRow = ViewBindings.findChildViewById(rootView, id);
      if (samsungWalletAddWatchRow == null) {
        break missingId;
      }

      id = R.id.watch_icon_add_watch_row;
      ImageView watchIconAddWatchRow = ViewBindings.findChildViewById(rootView, id);
      if (watchIconAddWatchRow == null) {
        break missingId;
      }

      id = R.id.watch_text_add_watch_row;
      TextView watchTextAddWatchRow = ViewBindings.findChildViewById(rootView, id);
      if (watchTextAddWatchRow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new AddToWatchRowBinding((ConstraintLayout) rootView, layoutAddWatchRow,
          samsungWalletAddWatchRow, watchIconAddWatchRow, watchTextAddWatchRow);
    }
    // getResourceName turns the int ID into its full package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
