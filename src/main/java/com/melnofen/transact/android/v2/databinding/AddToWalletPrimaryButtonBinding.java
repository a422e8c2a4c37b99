/*
 * Wraps the root FrameLayout of the add_to_wallet_primary_button layout so callers get it typed
 * without a lookup. Both inflate overloads end in bind, which only rejects null and casts, so a
 * root that is not a FrameLayout fails there with a ClassCastException.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;

public final class AddToWalletPrimaryButtonBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private AddToWalletPrimaryButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToWalletPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToWalletPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent; the view is then added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_to_wallet_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToWalletPrimaryButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToWalletPrimaryButtonBinding((FrameLayout) rootView);
  }
}
