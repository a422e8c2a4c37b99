/*
 * Declares typed references to the views of the fragment_choose_wallet_dialog layout, plus static
 * inflate and bind entry points that return this type. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach the base bind, each keyed by that
 * layout ID. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * constructor stores the ten views and passes the field count on to the base class.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class FragmentChooseWalletDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton idAddToGoogleWalletButton;

  @NonNull
  public final ImageButton idAddToGoogleWalletOnlyButton;

  @NonNull
  public final ImageButton idAddToSamsungWalletButton;

  /**
   * The switcher is a plain ViewSwitcher reference. Which child it shows is left to code outside
   * this class.
   */
  @NonNull
  public final ViewSwitcher idChooseWalletViewSwitcher;

  @NonNull
  public final ConstraintLayout idGoogleAndSamsungContainer;

  @NonNull
  public final ConstraintLayout idGoogleContainer;

  @NonNull
  public final TextView idLabelOr;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView title;

  public FragmentChooseWalletDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton idAddToGoogleWalletButton,
      ImageButton idAddToGoogleWalletOnlyButton, ImageButton idAddToSamsungWalletButton,
      ViewSwitcher idChooseWalletViewSwitcher, ConstraintLayout idGoogleAndSamsungContainer,
      ConstraintLayout idGoogleContainer, TextView idLabelOr, View leftDivider, View rightDivider,
      TextView title) {
    // The constructor only stores the references. Callers must pass them in this exact order,
    // because every parameter after _localFieldCount is a view, and several share a type (three
    // ImageButtons, two Views) that a swap would not catch.
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddToGoogleWalletButton = idAddToGoogleWalletButton;
    this.idAddToGoogleWalletOnlyButton = idAddToGoogleWalletOnlyButton;
    this.idAddToSamsungWalletButton = idAddToSamsungWalletButton;
    this.idChooseWalletViewSwitcher = idChooseWalletViewSwitcher;
    this.idGoogleAndSamsungContainer = idGoogleAndSamsungContainer;
    this.idGoogleContainer = idGoogleContainer;
    this.idLabelOr = idLabelOr;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.title = title;
  }

  @NonNull
  public static FragmentChooseWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentChooseWalletDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_wallet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseWalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentChooseWalletDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_wallet_dialog, null, false, component);
  }

  public static FragmentChooseWalletDialogBinding bind(@NonNull View view) {
    // Resolves the default component, then delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseWalletDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_choose_wallet_dialog layout. The base
    // result is cast to this type.
    return (FragmentChooseWalletDialogBinding)bind(component, view, R.layout.fragment_choose_wallet_dialog);
  }
}
