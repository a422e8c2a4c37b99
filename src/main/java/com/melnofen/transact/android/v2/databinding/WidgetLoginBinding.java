/*
 * Binds the eight views of the widget_login layout to typed fields: Dark and Light banner and
 * banner-background images, Dark and Light login texts, a message text and the root. The inflate
 * overloads turn the layout into a view tree and pass the root to bind. bind checks seven children
 * by id in a fixed order, then casts the root to RelativeLayout and builds an immutable holder. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, and no
 * instance is returned.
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

/**
 * All fields are final and assigned only by the private constructor, from views that bind has
 * confirmed are present.
 */
public final class WidgetLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner images come in Dark and Light pairs. bind insists on all four, so a layout that drops
   * either variant cannot be bound.
   */
  @NonNull
  public final ImageView widgetBannerBackgroundDark;

  @NonNull
  public final ImageView widgetBannerBackgroundLight;

  @NonNull
  public final ImageView widgetBannerDark;

  @NonNull
  public final ImageView widgetBannerLight;

  /**
   * The login text is also bound as a Dark and Light pair of TextViews, and both must exist with
   * this exact view type.
   */
  @NonNull
  public final TextView widgetLoginDark;

  @NonNull
  public final TextView widgetLoginLight;

  @NonNull
  public final TextView widgetLoginMessage;

  /**
   * Same object as rootView, because bind hands the one cast root to both constructor arguments.
   */
  @NonNull
  public final RelativeLayout widgetLoginRoot;

  /**
   * Parameter order must match the argument order in bind's return statement, since both lists use
   * the same positional types.
   */
  private WidgetLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetBannerBackgroundDark,
      @NonNull ImageView widgetBannerBackgroundLight, @NonNull ImageView widgetBannerDark,
      @NonNull ImageView widgetBannerLight, @NonNull TextView widgetLoginDark,
      @NonNull TextView widgetLoginLight, @NonNull TextView widgetLoginMessage,
      @NonNull RelativeLayout widgetLoginRoot) {
    this.rootView = rootView;
    this.widgetBannerBackgroundDark = widgetBannerBackgroundDark;
    this.widgetBannerBackgroundLight = widgetBannerBackgroundLight;
    this.widgetBannerDark = widgetBannerDark;
    this.widgetBannerLight = widgetBannerLight;
    this.widgetLoginDark = widgetLoginDark;
    this.widgetLoginLight = widgetLoginLight;
    this.widgetLoginMessage = widgetLoginMessage;
    this.widgetLoginRoot = widgetLoginRoot;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers receive the widget root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. false defers
    // attachment to the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id sits outside the labeled block so the failing id is still available after a break. The
    // order is banners first, then login texts and the message. If widgetBannerLight and
    // widgetLoginMessage are both missing, the error names widgetBannerLight.
    missingId: {
      id = R.id.widgetBannerBackgroundDark;
      ImageView widgetBannerBackgroundDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetBannerBackgroundDark == null) {
        break missingId;
      }

      id = R.id.widgetBannerBackgroundLight;
      ImageView widgetBannerBackgroundLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetBannerBackgroundLight == null) {
        break missingId;
      }

      id = R.id.widgetBannerDark;
      ImageView widgetBannerDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetBannerDark == null) {
        break missingId;
      }

      id = R.id.widgetBannerLight;
      ImageView widgetBannerLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetBannerLight == null) {
        break missingId;
      }

      id = R.id.widgetLoginDark;
      TextView widgetLoginDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoginDark == null) {
        break missingId;
      }

      id = R.id.widgetLoginLight;
      TextView widgetLoginLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoginLight == null) {
        break missingId;
      }

      id = R.id.widgetLoginMessage;
      TextView widgetLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoginMessage == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found. A root of the wrong type therefore
      // throws ClassCastException only when no child is missing.
      RelativeLayout widgetLoginRoot = (RelativeLayout) rootView;

      return new WidgetLoginBinding((RelativeLayout) rootView, widgetBannerBackgroundDark,
          widgetBannerBackgroundLight, widgetBannerDark, widgetBannerLight, widgetLoginDark,
          widgetLoginLight, widgetLoginMessage, widgetLoginRoot);
    }
    // Only reachable by a break. getResourceName expands the id into package:type/entry form, for
    // example one ending in id/widgetLoginDark, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
