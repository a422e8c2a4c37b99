/*
 * Wraps the item_lba_account_header layout, whose root is itself a TextView, so no child lookup is
 * needed. bind casts the root and stores it twice, as the private root and as lbaAccountHeader.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;

public final class ItemLbaAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lbaAccountHeader;

  private ItemLbaAccountHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView lbaAccountHeader) {
    this.rootView = rootView;
    this.lbaAccountHeader = lbaAccountHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbaAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbaAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lba_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbaAccountHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null root fail here with the message rootView; without it,
    // the cast would let null through into the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lbaAccountHeader and getRoot() refer to the same TextView, and a root of another type throws
    // ClassCastException.
    TextView lbaAccountHeader = (TextView) rootView;

    return new ItemLbaAccountHeaderBinding((TextView) rootView, lbaAccountHeader);
  }
}
