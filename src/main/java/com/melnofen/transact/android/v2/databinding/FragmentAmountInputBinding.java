/*
 * Holds typed references to the views of the amount-input layout and provides static factories
 * that inflate that layout or attach to an existing view. The data binding library builds a
 * concrete subclass whose constructor fills these final fields. Inflate and bind calls without a
 * component pass the library's default component, so callers normally use only those overloads.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

public abstract class FragmentAmountInputBinding extends ViewDataBinding {
  @NonNull
  public final BrandedProgressButton amountInputUpdate;

  /**
   * Nullable because the portrait implementation passes null here and only the landscape
   * implementation supplies a view, so callers must null-check it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView inputAmountAmount;

  @NonNull
  public final TextView inputAmountCurrencyCode;

  @NonNull
  public final TextView inputAmountCurrencySymbol;

  @NonNull
  public final TextView inputAmountTitle;

  /**
   * This is the nested binding of the included numpad layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutNumpadBinding numpadContainer;

  /**
   * _localFieldCount tells the base class how many observable slots to track; both implementations
   * pass 1, for the numpad binding.
   */
  public FragmentAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandedProgressButton amountInputUpdate, Guideline guideline, TextView inputAmountAmount,
      TextView inputAmountCurrencyCode, TextView inputAmountCurrencySymbol,
      TextView inputAmountTitle, LayoutNumpadBinding numpadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInputUpdate = amountInputUpdate;
    this.guideline = guideline;
    this.inputAmountAmount = inputAmountAmount;
    this.inputAmountCurrencyCode = inputAmountCurrencyCode;
    this.inputAmountCurrencySymbol = inputAmountCurrencySymbol;
    this.inputAmountTitle = inputAmountTitle;
    this.numpadContainer = numpadContainer;
  }

  @NonNull
  public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the behaviour matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_amount_input into root, attaching it only when attachToRoot is true, and
    // returns the binding the library creates for the inflated tree.
    return ViewDataBinding.<FragmentAmountInputBinding>inflateInternal(inflater, R.layout.fragment_amount_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so layout params from a parent
    // are not applied.
    return ViewDataBinding.<FragmentAmountInputBinding>inflateInternal(inflater, R.layout.fragment_amount_input, null, false, component);
  }

  public static FragmentAmountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmountInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_amount_input layout, because the result is looked up
    // by that layout id and then cast.
    return (FragmentAmountInputBinding)bind(component, view, R.layout.fragment_amount_input);
  }
}
