/*
 * Wraps one inflated card row layout and exposes its root RelativeLayout plus five required child
 * views as final fields. Callers either inflate the row_card layout through one of the two inflate
 * methods, or pass an already inflated view to bind. Both paths end in bind, which resolves every
 * child once and builds the immutable holder. A missing child stops construction with a
 * NullPointerException naming that child's resource. A root that is not a RelativeLayout fails the
 * cast in bind.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public final class RowCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch cardEnabledSwitch;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final FrameLayout cardIconContainer;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final BrandedProgressSpinner cardProgress;

  private RowCardBinding(@NonNull RelativeLayout rootView, @NonNull Switch cardEnabledSwitch,
      @NonNull ImageView cardIcon, @NonNull FrameLayout cardIconContainer,
      @NonNull TextView cardNumber, @NonNull BrandedProgressSpinner cardProgress) {
    this.rootView = rootView;
    this.cardEnabledSwitch = cardEnabledSwitch;
    this.cardIcon = cardIcon;
    this.cardIconContainer = cardIconContainer;
    this.cardNumber = cardNumber;
    this.cardProgress = cardProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root, then attaches
   * the root manually if requested. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static RowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, so the code after the block knows which one was missing. Lookups run in field order,
    // so if both cardIcon and cardNumber are absent, cardIcon is reported.
    missingId: {
      id = R.id.cardEnabledSwitch;
      Switch cardEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_icon_container;
      FrameLayout cardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardIconContainer == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardProgress;
      BrandedProgressSpinner cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      return new RowCardBinding((RelativeLayout) rootView, cardEnabledSwitch, cardIcon,
          cardIconContainer, cardNumber, cardProgress);
    }
    // getResourceName turns the int ID into its package:type/name form, for example a name ending
    // in id/cardNumber, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
