/*
 * Binds the row_identity_service_inflatable layout, whose root is an IdentityServiceRow; no
 * children are exposed. inflate loads the layout with optional attachment, and bind checks the
 * root for null and casts it.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.IdentityServiceRow;

public final class RowIdentityServiceInflatableBinding implements ViewBinding {
  @NonNull
  private final IdentityServiceRow rootView;

  private RowIdentityServiceInflatableBinding(@NonNull IdentityServiceRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IdentityServiceRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIdentityServiceInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation unless attachToParent is true. In that
   * case addView attaches the root, and parent must be non-null.
   */
  @NonNull
  public static RowIdentityServiceInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_identity_service_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIdentityServiceInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than IdentityServiceRow makes this cast throw ClassCastException.
    return new RowIdentityServiceInflatableBinding((IdentityServiceRow) rootView);
  }
}
