/*
 * Wraps a layout whose root is a TransactionRow view and exposes only that root. Both inflate
 * overloads produce the root and pass it to bind, which checks it for null and casts it. There are
 * no child views to look up.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;

public final class RowTransactionInflatableBinding implements ViewBinding {
  @NonNull
  private final TransactionRow rootView;

  private RowTransactionInflatableBinding(@NonNull TransactionRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TransactionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the TransactionRow itself. addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_transaction_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TransactionRow.
    return new RowTransactionInflatableBinding((TransactionRow) rootView);
  }
}
