/*
 * Binds the four views of the widget_get_started layout (a banner image, a button-like text, the
 * root and a login message) to typed fields. The inflate overloads turn the layout into a view
 * tree and pass the root to bind. bind looks up three children, casts the root to RelativeLayout
 * and returns an immutable holder. A missing child makes bind throw a NullPointerException naming
 * the first absent id.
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

public final class WidgetGetStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetGetStartedBanner;

  @NonNull
  public final TextView widgetGetStartedButton;

  /**
   * Same object as rootView, since bind passes its single cast of the root into both constructor
   * slots.
   */
  @NonNull
  public final RelativeLayout widgetGetStartedRoot;

  @NonNull
  public final TextView widgetLoginMessage;

  private WidgetGetStartedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetGetStartedBanner, @NonNull TextView widgetGetStartedButton,
      @NonNull RelativeLayout widgetGetStartedRoot, @NonNull TextView widgetLoginMessage) {
    this.rootView = rootView;
    this.widgetGetStartedBanner = widgetGetStartedBanner;
    this.widgetGetStartedButton = widgetGetStartedButton;
    this.widgetGetStartedRoot = widgetGetStartedRoot;
    this.widgetLoginMessage = widgetLoginMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for the parent's type without
    // attaching it; attachment happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.widget_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGetStartedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is kept outside the block so the failing id survives the break. With both
    // widgetGetStartedButton and widgetLoginMessage missing, the message names
    // widgetGetStartedButton, because it is checked first.
    missingId: {
      id = R.id.widgetGetStartedBanner;
      ImageView widgetGetStartedBanner = ViewBindings.findChildViewById(rootView, id);
      if (widgetGetStartedBanner == null) {
        break missingId;
      }

      id = R.id.widgetGetStartedButton;
      TextView widgetGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetGetStartedButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here before widgetLoginMessage is even checked.
      RelativeLayout widgetGetStartedRoot = (RelativeLayout) rootView;

      id = R.id.widgetLoginMessage;
      TextView widgetLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoginMessage == null) {
        break missingId;
      }

      return new WidgetGetStartedBinding((RelativeLayout) rootView, widgetGetStartedBanner,
          widgetGetStartedButton, widgetGetStartedRoot, widgetLoginMessage);
    }
    // Reached only after a break. The exception text ends with the id's full resource name, for
    // example one ending in id/widgetLoginMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
