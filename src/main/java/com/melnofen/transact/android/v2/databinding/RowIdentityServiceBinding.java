/*
 * Binds the identity service row views, a divider and a title text, that row_identity_service
 * places directly into an existing parent. inflate requires a parent, inflates the layout into it
 * and then binds the parent. As a result, getRoot returns that parent rather than a view owned by
 * this layout. bind finds the divider first and then the title, throwing a NullPointerException
 * for the first one missing.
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

public final class RowIdentityServiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View identityServiceDivider;

  @NonNull
  public final TextView identityServiceTitle;

  private RowIdentityServiceBinding(@NonNull View rootView,
      @NonNull View identityServiceDivider, @NonNull TextView identityServiceTitle) {
    this.rootView = rootView;
    this.identityServiceDivider = identityServiceDivider;
    this.identityServiceTitle = identityServiceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated content to parent, which is why
   * bind is handed parent and not the return value. A null parent is rejected up front.
   */
  @NonNull
  public static RowIdentityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.row_identity_service, parent);
    return bind(parent);
  }

  @NonNull
  public static RowIdentityServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.identity_service_divider;
      View identityServiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (identityServiceDivider == null) {
        break missingId;
      }

      id = R.id.identity_service_title;
      TextView identityServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityServiceTitle == null) {
        break missingId;
      }

      return new RowIdentityServiceBinding(rootView, identityServiceDivider, identityServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
