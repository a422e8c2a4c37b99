/*
 * Declares typed references to the 18 views of layout_review_deposit: labels and values for
 * amount, account, payment, fees and total, two divider Views, and their LinearLayout and
 * RelativeLayout containers. Like the other data-binding classes here, it extends ViewDataBinding
 * and is abstract, so inflate and bind return a subclass built by ViewDataBinding's
 * inflateInternal or static bind. The two-argument and three-argument inflate overloads and the
 * one-argument bind use DataBindingUtil's default component; the deprecated overloads let a caller
 * pass a component of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class LayoutReviewDepositBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView changePayment;

  @NonNull
  public final LinearLayout containerReviewDeposit;

  @NonNull
  public final TextView fees;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView paymentDigits;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentLabel;

  /**
   * Unlike the other containers, this one is a RelativeLayout, so its children are positioned
   * relative to each other rather than stacked in a line.
   */
  @NonNull
  public final RelativeLayout reviewAmountContainer;

  @NonNull
  public final TextView reviewAmountLabel;

  @NonNull
  public final TextView reviewCurrencyCode;

  @NonNull
  public final TextView reviewCurrencySymbol;

  /**
   * Plain View fields; only View methods are reachable through them without a cast.
   */
  @NonNull
  public final View reviewDepositBottomDivider;

  @NonNull
  public final TextView reviewDepositFeesLabel;

  @NonNull
  public final View reviewDepositTopDivider;

  @NonNull
  public final TextView reviewDepositTotalLabel;

  @NonNull
  public final TextView total;

  /**
   * The 18 view parameters are in alphabetical order by name, matching the field order. Many share
   * the TextView type, so a positional caller that swaps two of them still compiles and stores the
   * wrong view in each field.
   */
  public LayoutReviewDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalance, TextView accountLabel, TextView changePayment,
      LinearLayout containerReviewDeposit, TextView fees, LinearLayout paymentContainer,
      TextView paymentDigits, ImageView paymentIcon, TextView paymentLabel,
      RelativeLayout reviewAmountContainer, TextView reviewAmountLabel, TextView reviewCurrencyCode,
      TextView reviewCurrencySymbol, View reviewDepositBottomDivider, TextView reviewDepositFeesLabel,
      View reviewDepositTopDivider, TextView reviewDepositTotalLabel, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalance = accountBalance;
    this.accountLabel = accountLabel;
    this.changePayment = changePayment;
    this.containerReviewDeposit = containerReviewDeposit;
    this.fees = fees;
    this.paymentContainer = paymentContainer;
    this.paymentDigits = paymentDigits;
    this.paymentIcon = paymentIcon;
    this.paymentLabel = paymentLabel;
    this.reviewAmountContainer = reviewAmountContainer;
    this.reviewAmountLabel = reviewAmountLabel;
    this.reviewCurrencyCode = reviewCurrencyCode;
    this.reviewCurrencySymbol = reviewCurrencySymbol;
    this.reviewDepositBottomDivider = reviewDepositBottomDivider;
    this.reviewDepositFeesLabel = reviewDepositFeesLabel;
    this.reviewDepositTopDivider = reviewDepositTopDivider;
    this.reviewDepositTotalLabel = reviewDepositTotalLabel;
    this.total = total;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether root also becomes the new
   * view's parent.
   */
  @NonNull
  public static LayoutReviewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_review_deposit through inflateInternal with the given component,
    // which may be null.
    return ViewDataBinding.<LayoutReviewDepositBinding>inflateInternal(inflater, R.layout.layout_review_deposit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params declared on the layout's root are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static LayoutReviewDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReviewDepositBinding>inflateInternal(inflater, R.layout.layout_review_deposit, null, false, component);
  }

  public static LayoutReviewDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReviewDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.layout_review_deposit; the cast holds only if view
    // was inflated from that layout.
    return (LayoutReviewDepositBinding)bind(component, view, R.layout.layout_review_deposit);
  }
}
