/*
 * Holds typed references to the views of the phone_not_supported_row layout, so callers can reach
 * them without repeated lookups by id. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each required child by id, takes the root itself as the row and builds
 * an instance whose fields never change. bind can also wrap a view tree that was inflated
 * elsewhere. If a required child is missing, bind throws a NullPointerException that names that
 * id.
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

public final class PhoneNotSupportedRowBinding implements ViewBinding {
  /**
   * Same object as phoneNotSupportedRow, since both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPhoneNotSupported;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelPhoneSupported;

  @NonNull
  public final ConstraintLayout phoneNotSupportedRow;

  @NonNull
  public final ImageButton selectPhoneBtn;

  @NonNull
  public final ConstraintLayout textColumn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null.
   */
  private PhoneNotSupportedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPhoneNotSupported, @NonNull TextView labelPhone,
      @NonNull TextView labelPhoneSupported, @NonNull ConstraintLayout phoneNotSupportedRow,
      @NonNull ImageButton selectPhoneBtn, @NonNull ConstraintLayout textColumn) {
    this.rootView = rootView;
    this.iconPhoneNotSupported = iconPhoneNotSupported;
    this.labelPhone = labelPhone;
    this.labelPhoneSupported = labelPhoneSupported;
    this.phoneNotSupportedRow = phoneNotSupportedRow;
    this.selectPhoneBtn = selectPhoneBtn;
    this.textColumn = textColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNotSupportedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout params. It is added by
   * hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PhoneNotSupportedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_not_supported_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNotSupportedRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Lookups run in a fixed order and the first missing view leaves the block. For example, if
    // label_phone is absent, id still holds R.id.label_phone, so the message names that view.
    missingId: {
      id = R.id.icon_phone_not_supported;
      ImageView iconPhoneNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneNotSupported == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.label_phone_supported;
      TextView labelPhoneSupported = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneSupported == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException.
      ConstraintLayout phoneNotSupportedRow = (ConstraintLayout) rootView;

      id = R.id.select_phone_btn;
      ImageButton selectPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneBtn == null) {
        break missingId;
      }

      id = R.id.text_column;
      ConstraintLayout textColumn = ViewBindings.findChildViewById(rootView, id);
      if (textColumn == null) {
        break missingId;
      }

      return new PhoneNotSupportedRowBinding((ConstraintLayout) rootView, iconPhoneNotSupported,
          labelPhone, labelPhoneSupported, phoneNotSupportedRow, selectPhoneBtn, textColumn);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
