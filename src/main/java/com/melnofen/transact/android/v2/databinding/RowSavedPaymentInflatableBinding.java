/*
 * Holds the saved payment row's RelativeLayout root together with its icon, main text and subtext
 * views. Both inflate overloads inflate the row layout and pass its root to bind; bind also
 * accepts a view inflated elsewhere. bind looks up the children in the order icon, main text,
 * subtext and stops at the first missing one, throwing with that child's resource name. A partly
 * filled binding is therefore never built.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class RowSavedPaymentInflatableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView savedPaymentIcon;

  @NonNull
  public final TextView savedPaymentMainText;

  @NonNull
  public final TextView savedPaymentSubtext;

  private RowSavedPaymentInflatableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView savedPaymentIcon, @NonNull TextView savedPaymentMainText,
      @NonNull TextView savedPaymentSubtext) {
    this.rootView = rootView;
    this.savedPaymentIcon = savedPaymentIcon;
    this.savedPaymentMainText = savedPaymentMainText;
    this.savedPaymentSubtext = savedPaymentSubtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSavedPaymentInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSavedPaymentInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the row itself. Letting the inflater attach would
    // return parent instead and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.row_saved_payment_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavedPaymentInflatableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // If the icon is found but the main text is not, id ends as savedPaymentMainText and the
    // subtext is never searched.
    missingId: {
      id = R.id.savedPaymentIcon;
      ImageView savedPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentIcon == null) {
        break missingId;
      }

      id = R.id.savedPaymentMainText;
      TextView savedPaymentMainText = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentMainText == null) {
        break missingId;
      }

      id = R.id.savedPaymentSubtext;
      TextView savedPaymentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentSubtext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout, which the root
      // field requires.
      return new RowSavedPaymentInflatableBinding((RelativeLayout) rootView, savedPaymentIcon,
          savedPaymentMainText, savedPaymentSubtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
