/*
 * Gives typed access to the views of the provisioned_phone_row layout. inflate builds the view
 * tree and hands its root to bind. bind looks up eight children in a fixed order, uses the root as
 * phoneRow and stores everything in final fields. The same bind path also serves a view inflated
 * elsewhere. If a required child is absent, construction stops with a NullPointerException that
 * names the missing id, and no partial binding is returned.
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

public final class ProvisionedPhoneRowBinding implements ViewBinding {
  /**
   * Same object as phoneRow; both fields refer to the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorizedRow;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ConstraintLayout phoneDetailsColumn;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneIconLayout;

  @NonNull
  public final ConstraintLayout phoneRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView viewInWallet;

  /**
   * Reached only from bind once all children are found, so every argument is non-null.
   */
  private ProvisionedPhoneRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorizedRow, @NonNull TextView expiryDate, @NonNull TextView phone,
      @NonNull ConstraintLayout phoneDetailsColumn, @NonNull ImageView phoneIcon,
      @NonNull ConstraintLayout phoneIconLayout, @NonNull ConstraintLayout phoneRow,
      @NonNull TextView statusText, @NonNull TextView viewInWallet) {
    this.rootView = rootView;
    this.authorizedRow = authorizedRow;
    this.expiryDate = expiryDate;
    this.phone = phone;
    this.phoneDetailsColumn = phoneDetailsColumn;
    this.phoneIcon = phoneIcon;
    this.phoneIconLayout = phoneIconLayout;
    this.phoneRow = phoneRow;
    this.statusText = statusText;
    this.viewInWallet = viewInWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvisionedPhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly: parent only shapes the layout params. addView runs
   * afterwards only when attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static ProvisionedPhoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provisioned_phone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvisionedPhoneRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // id is reassigned just before each lookup, so a break reports the view that failed. For
    // example, a missing status_text leaves id at R.id.status_text even though six lookups
    // succeeded.
    missingId: {
      id = R.id.authorized_row;
      ConstraintLayout authorizedRow = ViewBindings.findChildViewById(rootView, id);
      if (authorizedRow == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_details_column;
      ConstraintLayout phoneDetailsColumn = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailsColumn == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_icon_layout;
      ConstraintLayout phoneIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconLayout == null) {
        break missingId;
      }

      // The root is cast only after six child lookups, so a missing child among those is reported
      // before a root of the wrong type fails with ClassCastException.
      ConstraintLayout phoneRow = (ConstraintLayout) rootView;

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_in_wallet;
      TextView viewInWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewInWallet == null) {
        break missingId;
      }

      return new ProvisionedPhoneRowBinding((ConstraintLayout) rootView, authorizedRow, expiryDate,
          phone, phoneDetailsColumn, phoneIcon, phoneIconLayout, phoneRow, statusText, viewInWallet);
    }
    // The numeric id is converted back to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
