/*
 * Wraps a row_account_inflatable view whose root is the AccountRow view itself, with no child
 * fields.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.AccountRow;

public final class RowAccountInflatableBinding implements ViewBinding {
  @NonNull
  private final AccountRow rootView;

  private RowAccountInflatableBinding(@NonNull AccountRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AccountRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view by hand only when attachToParent is true; that case needs
   * a non-null parent.
   */
  @NonNull
  public static RowAccountInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_account_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up, so the only checks are the explicit null test and the cast, which throws
   * ClassCastException for any root that is not an AccountRow.
   */
  @NonNull
  public static RowAccountInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowAccountInflatableBinding((AccountRow) rootView);
  }
}
