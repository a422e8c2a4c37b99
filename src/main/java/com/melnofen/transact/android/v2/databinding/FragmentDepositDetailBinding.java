/*
 * Declares the views of the fragment_deposit_detail layout as public final fields and gives static
 * entry points that produce a binding for it. Every inflate overload ends in inflateInternal with
 * this layout id, the shorter ones filling in DataBindingUtil's default component. The bind
 * overloads wrap a view that has already been inflated. Subclass constructors locate each view and
 * pass it in, so callers read the fields directly instead of searching the view tree.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

/**
 * Binding for R.layout.fragment_deposit_detail. A scheduled deposit: status, date, amount and payment method, with a progress spinner.
 */
public abstract class FragmentDepositDetailBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor; NonNull holds only while the layout keeps a view with
   * the matching id.
   */
  @NonNull
  public final LinearLayout depositDetailContentContainer;

  @NonNull
  public final TextView depositDetailStatus;

  @NonNull
  public final TextView depositDetailDateScheduled;

  @NonNull
  public final TextView depositDetailAmount;

  @NonNull
  public final TextView depositDetailPaymentMethod;

  /**
   * Declared as the custom spinner type, so a subclass must pass a view of that exact class.
   */
  @NonNull
  public final BrandedProgressSpinner depositDetailProgress;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass shown
   * for this layout passes 0.
   */
  public FragmentDepositDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout depositDetailContentContainer, TextView depositDetailStatus, TextView depositDetailDateScheduled, TextView depositDetailAmount, TextView depositDetailPaymentMethod, BrandedProgressSpinner depositDetailProgress) {
    // Java requires the super call first; each field is assigned once after it and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.depositDetailContentContainer = depositDetailContentContainer;
    this.depositDetailStatus = depositDetailStatus;
    this.depositDetailDateScheduled = depositDetailDateScheduled;
    this.depositDetailAmount = depositDetailAmount;
    this.depositDetailPaymentMethod = depositDetailPaymentMethod;
    this.depositDetailProgress = depositDetailProgress;
  }

  /**
   * The parent supplies layout params; the root is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so all paths end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers passing their own component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_deposit_detail decides which layout is inflated and which binding type
    // comes back.
    return ViewDataBinding.<FragmentDepositDetailBinding>inflateInternal(inflater, R.layout.fragment_deposit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached, and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentDepositDetailBinding>inflateInternal(inflater, R.layout.fragment_deposit_detail, null, false, component);
  }

  public static FragmentDepositDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in as with
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_deposit_detail, because the layout id
    // passed here decides the binding type returned.
    return (FragmentDepositDetailBinding)bind(component, view, R.layout.fragment_deposit_detail);
  }
}
