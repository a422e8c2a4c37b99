/*
 * Binds the row_generic_button_inflatable layout, whose root view is itself a GenericButtonRow.
 * inflate loads the layout, and bind casts the root, exposing it both through getRoot and through
 * the buttonRow field.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.GenericButtonRow;

public final class RowGenericButtonInflatableBinding implements ViewBinding {
  @NonNull
  private final GenericButtonRow rootView;

  /**
   * Holds the same object as rootView, assigned from the same cast in bind, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final GenericButtonRow buttonRow;

  private RowGenericButtonInflatableBinding(@NonNull GenericButtonRow rootView,
      @NonNull GenericButtonRow buttonRow) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
  }

  @Override
  @NonNull
  public GenericButtonRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGenericButtonInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGenericButtonInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_generic_button_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGenericButtonInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. The cast succeeds only when the inflated root is a
    // GenericButtonRow and throws ClassCastException otherwise.
    GenericButtonRow buttonRow = (GenericButtonRow) rootView;

    return new RowGenericButtonInflatableBinding((GenericButtonRow) rootView, buttonRow);
  }
}
