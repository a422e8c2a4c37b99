/*
 * Binds the add_to_phone_row layout, a ConstraintLayout root holding two ImageViews and a
 * TextView. Inflating and binding both end in bind, which treats the root itself as the row layout
 * and then requires each of the three children, throwing with the ID of the first one absent.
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

public final class AddToPhoneRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes both from the root view.
   */
  @NonNull
  public final ConstraintLayout layoutAddPhoneRow;

  @NonNull
  public final ImageView phoneIconAddPhoneRow;

  @NonNull
  public final TextView phoneTextAddPhoneRow;

  @NonNull
  public final ImageView samsungWalletAddPhoneRow;

  private AddToPhoneRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAddPhoneRow, @NonNull ImageView phoneIconAddPhoneRow,
      @NonNull TextView phoneTextAddPhoneRow, @NonNull ImageView samsungWalletAddPhoneRow) {
    this.rootView = rootView;
    this.layoutAddPhoneRow = layoutAddPhoneRow;
    this.phoneIconAddPhoneRow = phoneIconAddPhoneRow;
    this.phoneTextAddPhoneRow = phoneTextAddPhoneRow;
    this.samsungWalletAddPhoneRow = samsungWalletAddPhoneRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToPhoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the attach step below needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.add_to_phone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPhoneRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself with no lookup, so this view can never be the missing one; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutAddPhoneRow = (ConstraintLayout) rootView;

      // From here on id records the child being sought, so the error below names the right one.
      id = R.id.phone_icon_add_phone_row;
      ImageView phoneIconAddPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconAddPhoneRow == null) {
        break missingId;
      }

      id = R.id.phone_text_add_phone_row;
      TextView phoneTextAddPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextAddPhoneRow == null) {
        break missingId;
      }

      id = R.id.samsung_wallet_add_phone_row;
      ImageView samsungWalletAddPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (samsungWalletAddPhoneRow == null) {
        break missingId;
      }

      return new AddToPhoneRowBinding((ConstraintLayout) rootView, layoutAddPhoneRow,
          phoneIconAddPhoneRow, phoneTextAddPhoneRow, samsungWalletAddPhoneRow);
    }
    // Builds the message from the resource name of the last ID tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
