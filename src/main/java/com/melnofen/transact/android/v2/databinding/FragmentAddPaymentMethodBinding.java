/*
 * Declares the typed view references of the add-payment-method screen and the static factories
 * that build a binding for it. Each public field is final and set once by the constructor from
 * views a subclass has already located. The inflate overloads inflate the
 * fragment_add_payment_method layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from that layout. Overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones that
 * take it.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.TransactTextField;

/**
 * Subclasses pass views in constructor argument order; many adjacent arguments share a type such
 * as TransactTextField, so a swap would still compile but fill the wrong field.
 */
public abstract class FragmentAddPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPaymentBottomContainer;

  @NonNull
  public final ImageView addPaymentCardIcon;

  @NonNull
  public final TransactTextField addPaymentCardNumber;

  @NonNull
  public final TransactTextField addPaymentCardholderName;

  @NonNull
  public final TransactTextField addPaymentExpiration;

  @NonNull
  public final Barrier addPaymentExpirationBarrier;

  @NonNull
  public final TransactTextField addPaymentNickname;

  @NonNull
  public final Switch addPaymentSaveCard;

  @NonNull
  public final NestedScrollView addPaymentScrollview;

  @NonNull
  public final TransactTextField addPaymentSecurityCode;

  @NonNull
  public final Switch addPaymentSetAsDefault;

  @NonNull
  public final TransactTextField addPaymentStreetAddress;

  @NonNull
  public final TextView addPaymentSubmit;

  @NonNull
  public final View addPaymentSwitchDivider;

  @NonNull
  public final TextView addPaymentTitle;

  @NonNull
  public final View addPaymentTitleDivider;

  @NonNull
  public final TransactTextField addPaymentZipCode;

  /**
   * _localFieldCount goes straight to the base class and sets how many observed fields a subclass
   * may register.
   */
  public FragmentAddPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addPaymentBottomContainer, ImageView addPaymentCardIcon,
      TransactTextField addPaymentCardNumber, TransactTextField addPaymentCardholderName,
      TransactTextField addPaymentExpiration, Barrier addPaymentExpirationBarrier,
      TransactTextField addPaymentNickname, Switch addPaymentSaveCard,
      NestedScrollView addPaymentScrollview, TransactTextField addPaymentSecurityCode,
      Switch addPaymentSetAsDefault, TransactTextField addPaymentStreetAddress,
      TextView addPaymentSubmit, View addPaymentSwitchDivider, TextView addPaymentTitle,
      View addPaymentTitleDivider, TransactTextField addPaymentZipCode) {
    // Every view field is assigned exactly once here, after which the references cannot change.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentBottomContainer = addPaymentBottomContainer;
    this.addPaymentCardIcon = addPaymentCardIcon;
    this.addPaymentCardNumber = addPaymentCardNumber;
    this.addPaymentCardholderName = addPaymentCardholderName;
    this.addPaymentExpiration = addPaymentExpiration;
    this.addPaymentExpirationBarrier = addPaymentExpirationBarrier;
    this.addPaymentNickname = addPaymentNickname;
    this.addPaymentSaveCard = addPaymentSaveCard;
    this.addPaymentScrollview = addPaymentScrollview;
    this.addPaymentSecurityCode = addPaymentSecurityCode;
    this.addPaymentSetAsDefault = addPaymentSetAsDefault;
    this.addPaymentStreetAddress = addPaymentStreetAddress;
    this.addPaymentSubmit = addPaymentSubmit;
    this.addPaymentSwitchDivider = addPaymentSwitchDivider;
    this.addPaymentTitle = addPaymentTitle;
    this.addPaymentTitleDivider = addPaymentTitleDivider;
    this.addPaymentZipCode = addPaymentZipCode;
  }

  /**
   * Inflates with no parent, so the view is not attached and the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout id is fixed, so this always yields a binding for fragment_add_payment_method.
    return ViewDataBinding.<FragmentAddPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_add_payment_method, null, false, _bindingComponent);
  }

  /**
   * When root is non-null its layout params apply; attachToRoot decides only whether the view is
   * also added to it.
   */
  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentAddPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_add_payment_method, root, attachToRoot, _bindingComponent);
  }

  /**
   * Expects a view inflated from fragment_add_payment_method; the overload below casts the base
   * result to this type.
   */
  public static FragmentAddPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentAddPaymentMethodBinding)bind(_bindingComponent, view, R.layout.fragment_add_payment_method);
  }
}
