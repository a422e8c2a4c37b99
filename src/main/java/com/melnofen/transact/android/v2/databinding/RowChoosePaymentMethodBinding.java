/*
 * Binds one payment method choice row: a ConstraintLayout root with a check image, a card icon
 * image and a digits text. Both inflate overloads load row_choose_payment_method and delegate to
 * bind. bind resolves each child by ID in the order cardCheck, cardIcon, digits and stops at the
 * first that is missing. The resulting object only holds references and keeps no other state.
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

public final class RowChoosePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardCheck;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView digits;

  private RowChoosePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardCheck, @NonNull ImageView cardIcon, @NonNull TextView digits) {
    this.rootView = rootView;
    this.cardCheck = cardCheck;
    this.cardIcon = cardIcon;
    this.digits = digits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the root take parent-specific layout params
   * without being added. The explicit addView then attaches it when requested, and a null parent
   * with attachToParent true fails at that call.
   */
  @NonNull
  public static RowChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChoosePaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.cardCheck;
      ImageView cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.digits;
      TextView digits = ViewBindings.findChildViewById(rootView, id);
      if (digits == null) {
        break missingId;
      }

      return new RowChoosePaymentMethodBinding((ConstraintLayout) rootView, cardCheck, cardIcon,
          digits);
    }
    // Reached only through a break, so id names the child whose lookup returned null; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
