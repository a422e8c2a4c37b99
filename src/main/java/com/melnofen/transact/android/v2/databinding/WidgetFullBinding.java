/*
 * Binds the views of the widget_full layout to typed fields: two account rows, each with a
 * container and Dark and Light variants of name and balance text, plus a divider, an accounts
 * container, four banner images and a timestamp. The inflate overloads turn the layout into a view
 * tree and hand its root to bind. bind checks seventeen children by id in a fixed order and casts
 * the root to RelativeLayout. It then builds one immutable instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

/**
 * Every field is final and set only by the private constructor, and each one refers to a view
 * inside the tree that bind was given.
 */
public final class WidgetFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Account text fields come in Dark and Light pairs for both name and balance. bind requires both
   * views of each pair, so the layout must declare both for binding to succeed.
   */
  @NonNull
  public final TextView widgetAccount1BalanceTextDark;

  @NonNull
  public final TextView widgetAccount1BalanceTextLight;

  /**
   * Declared as LinearLayout, so bind's lookup assigns the found view to that type. A layout that
   * gives this id to a different view class fails with ClassCastException at that lookup, not with
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout widgetAccount1Container;

  @NonNull
  public final TextView widgetAccount1NameTextDark;

  @NonNull
  public final TextView widgetAccount1NameTextLight;

  @NonNull
  public final TextView widgetAccount2BalanceTextDark;

  @NonNull
  public final TextView widgetAccount2BalanceTextLight;

  @NonNull
  public final LinearLayout widgetAccount2Container;

  @NonNull
  public final TextView widgetAccount2NameTextDark;

  @NonNull
  public final TextView widgetAccount2NameTextLight;

  /**
   * Bound as a TextView, so the view with this id must be a TextView (or a subclass) for bind to
   * succeed.
   */
  @NonNull
  public final TextView widgetAccountDivider;

  @NonNull
  public final LinearLayout widgetAccountsContainer;

  @NonNull
  public final ImageView widgetBannerBackgroundDark;

  @NonNull
  public final ImageView widgetBannerBackgroundLight;

  @NonNull
  public final ImageView widgetBannerDark;

  @NonNull
  public final ImageView widgetBannerLight;

  /**
   * Same object as rootView: bind casts the root once and passes that reference in both positions.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  @NonNull
  public final TextView widgetTimestamp;

  /**
   * Parameter order matches the argument order in bind's final return, and both must change
   * together when a view is added or removed.
   */
  private WidgetFullBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetAccount1BalanceTextDark,
      @NonNull TextView widgetAccount1BalanceTextLight,
      @NonNull LinearLayout widgetAccount1Container,
      @NonNull TextView widgetAccount1NameTextDark,
      @NonNull TextView widgetAccount1NameTextLight,
      @NonNull TextView widgetAccount2BalanceTextDark,
      @NonNull TextView widgetAccount2BalanceTextLight,
      @NonNull LinearLayout widgetAccount2Container,
      @NonNull TextView widgetAccount2NameTextDark,
      @NonNull TextView widgetAccount2NameTextLight,
      @NonNull TextView widgetAccountDivider,
      @NonNull LinearLayout widgetAccountsContainer,
      @NonNull ImageView widgetBannerBackgroundDark,
      @NonNull ImageView widgetBannerBackgroundLight,
      @NonNull ImageView widgetBannerDark,
      @NonNull ImageView widgetBannerLight,
      @NonNull RelativeLayout widgetRoot,
      @NonNull TextView widgetTimestamp) {
    this.rootView = rootView;
    this.widgetAccount1BalanceTextDark = widgetAccount1BalanceTextDark;
    this.widgetAccount1BalanceTextLight = widgetAccount1BalanceTextLight;
    this.widgetAccount1Container = widgetAccount1Container;
    this.widgetAccount1NameTextDark = widgetAccount1NameTextDark;
    this.widgetAccount1NameTextLight = widgetAccount1NameTextLight;
    this.widgetAccount2BalanceTextDark = widgetAccount2BalanceTextDark;
    this.widgetAccount2BalanceTextLight = widgetAccount2BalanceTextLight;
    this.widgetAccount2Container = widgetAccount2Container;
    this.widgetAccount2NameTextDark = widgetAccount2NameTextDark;
    this.widgetAccount2NameTextLight = widgetAccount2NameTextLight;
    this.widgetAccountDivider = widgetAccountDivider;
    this.widgetAccountsContainer = widgetAccountsContainer;
    this.widgetBannerBackgroundDark = widgetBannerBackgroundDark;
    this.widgetBannerBackgroundLight = widgetBannerBackgroundLight;
    this.widgetBannerDark = widgetBannerDark;
    this.widgetBannerLight = widgetBannerLight;
    this.widgetRoot = widgetRoot;
    this.widgetTimestamp = widgetTimestamp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the widget root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false builds layout params suited to the parent while leaving
    // attachment to the explicit addView below. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.widget_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id lives outside the labeled block so that a break carries the failing id to the error code
    // after it. Lookups go account 1, account 2, divider, containers, banners, then timestamp. If
    // widgetBannerDark and widgetTimestamp are both absent, the error names widgetBannerDark.
    missingId: {
      id = R.id.widgetAccount1BalanceTextDark;
      TextView widgetAccount1BalanceTextDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount1BalanceTextDark == null) {
        break missingId;
      }

      id = R.id.widgetAccount1BalanceTextLight;
      TextView widgetAccount1BalanceTextLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount1BalanceTextLight == null) {
        break missingId;
      }

      id = R.id.widgetAccount1Container;
      LinearLayout widgetAccount1Container = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount1Container == null) {
        break missingId;
      }

      id = R.id.widgetAccount1NameTextDark;
      TextView widgetAccount1NameTextDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount1NameTextDark == null) {
        break missingId;
      }

      id = R.id.widgetAccount1NameTextLight;
      TextView widgetAccount1NameTextLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount1NameTextLight == null) {
        break missingId;
      }

      id = R.id.widgetAccount2BalanceTextDark;
      TextView widgetAccount2BalanceTextDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount2BalanceTextDark == null) {
        break missingId;
      }

      id = R.id.widgetAccount2BalanceTextLight;
      TextView widgetAccount2BalanceTextLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount2BalanceTextLight == null) {
        break missingId;
      }

      id = R.id.widgetAccount2Container;
      LinearLayout widgetAccount2Container = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount2Container == null) {
        break missingId;
      }

      id = R.id.widgetAccount2NameTextDark;
      TextView widgetAccount2NameTextDark = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount2NameTextDark == null) {
        break missingId;
      }

      id = R.id.widgetAccount2NameTextLight;
      TextView widgetAccount2NameTextLight = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccount2NameTextLight == null) {
        break missingId;
      }

      id = R.id.widgetAccountDivider;
      TextView widgetAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccountDivider == null) {
        break missingId;
      }

      id = R.id.widgetAccountsContainer;
      LinearLayout widgetAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccountsContainer == null) {
        break missingId;
      }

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

      // The cast comes before the timestamp lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, even when widgetTimestamp is also missing, and the
      // missing-view message is never produced.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      id = R.id.widgetTimestamp;
      TextView widgetTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (widgetTimestamp == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It and widgetRoot end up as the same
      // object.
      return new WidgetFullBinding((RelativeLayout) rootView, widgetAccount1BalanceTextDark,
          widgetAccount1BalanceTextLight, widgetAccount1Container, widgetAccount1NameTextDark,
          widgetAccount1NameTextLight, widgetAccount2BalanceTextDark, widgetAccount2BalanceTextLight,
          widgetAccount2Container, widgetAccount2NameTextDark, widgetAccount2NameTextLight,
          widgetAccountDivider, widgetAccountsContainer, widgetBannerBackgroundDark,
          widgetBannerBackgroundLight, widgetBannerDark, widgetBannerLight, widgetRoot,
          widgetTimestamp);
    }
    // Only reachable by a break, so id holds a real layout id. getResourceName turns it into its
    // package:type/entry form for the message, for example one ending in id/widgetTimestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
