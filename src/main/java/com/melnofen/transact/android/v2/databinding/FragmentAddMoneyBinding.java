/*
 * Exposes typed references to the nineteen views and nested bindings of the fragment_add_money
 * layout. It provides factories that inflate that layout or bind to an existing instance.
 * Overloads without a component obtain DataBindingUtil's default component and forward it, so
 * every path reaches inflateInternal or bind with R.layout.fragment_add_money. The constructor
 * takes the located views from a concrete subclass and stores each in a final field. Two fields
 * are bindings of included layouts, whose own fields reach the numpad and review views.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;
import com.melnofen.transact.android.v2.ui.view.MaxHeightFrameLayout;

public abstract class FragmentAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMoneyErrorMessage;

  @NonNull
  public final TextView addMoneyErrorTitle;

  @NonNull
  public final LinearLayout addMoneyRoot;

  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView next;

  /**
   * Nested binding for the included numpad layout. Its keys are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final LayoutNumpadBinding numpadContainer;

  @NonNull
  public final BrandedProgressSpinner progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaxHeightFrameLayout recyclerContainer;

  /**
   * Nested binding for the included deposit review layout, reached the same way as the numpad.
   */
  @NonNull
  public final LayoutReviewDepositBinding reviewContainer;

  @NonNull
  public final LottieAnimationView submitProgress;

  @NonNull
  public final ConstraintLayout submitProgressContainer;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView title;

  /**
   * Stores nineteen views after the ViewDataBinding constructor. Nine arguments are TextViews and
   * two are RelativeLayouts, so a reordering would compile but wire views to the wrong fields. The
   * argument order must track the field list exactly.
   */
  public FragmentAddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMoneyErrorMessage, TextView addMoneyErrorTitle, LinearLayout addMoneyRoot,
      RelativeLayout amountContainer, TextView amountLabel, TextView cancel,
      RelativeLayout contentContainer, TextView currencyCode, TextView currencySymbol,
      TextView next, LayoutNumpadBinding numpadContainer, BrandedProgressSpinner progress,
      RecyclerView recycler, MaxHeightFrameLayout recyclerContainer,
      LayoutReviewDepositBinding reviewContainer, LottieAnimationView submitProgress,
      ConstraintLayout submitProgressContainer, TextView success, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyErrorMessage = addMoneyErrorMessage;
    this.addMoneyErrorTitle = addMoneyErrorTitle;
    this.addMoneyRoot = addMoneyRoot;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.cancel = cancel;
    this.contentContainer = contentContainer;
    this.currencyCode = currencyCode;
    this.currencySymbol = currencySymbol;
    this.next = next;
    this.numpadContainer = numpadContainer;
    this.progress = progress;
    this.recycler = recycler;
    this.recyclerContainer = recyclerContainer;
    this.reviewContainer = reviewContainer;
    this.submitProgress = submitProgress;
    this.submitProgressContainer = submitProgressContainer;
    this.success = success;
    this.title = title;
  }

  /**
   * Inflates with no parent and without attaching, via the default component.
   */
  @NonNull
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters; with true,
   * the hierarchy is added to it.
   */
  @NonNull
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the next method, each naming R.layout.fragment_add_money.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_money, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_money, null, false, component);
  }

  /**
   * For a view already inflated from fragment_add_money; uses the default component.
   */
  public static FragmentAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for this layout, which is what lets the cast to this
    // type hold.
    return (FragmentAddMoneyBinding)bind(component, view, R.layout.fragment_add_money);
  }
}
