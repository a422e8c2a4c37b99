/*
 * Declares the four typed views of the change-password screen and the static ways to get an
 * instance. The constructor sets the final fields once, in parameter order, from views that a
 * subclass has found. The inflate overloads all call ViewDataBinding.inflateInternal with
 * R.layout.fragment_change_password, and the non-deprecated ones supply DataBindingUtil's default
 * component. bind wraps a view that is already inflated.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;
import com.melnofen.transact.android.v2.ui.view.TransactTextField;

/**
 * Binding for R.layout.fragment_change_password. Change password: current, new and confirmed password and the submit button.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TransactTextField changePasswordOld;

  @NonNull
  public final TransactTextField changePasswordNew;

  @NonNull
  public final TransactTextField changePasswordConfirm;

  @NonNull
  public final BrandedProgressButton changePasswordButton;

  /**
   * The three text fields share one type, so a subclass that passed them in the wrong order would
   * compile and fill the wrong fields. The parameter order is old, new, confirm, then button.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransactTextField changePasswordOld, TransactTextField changePasswordNew, TransactTextField changePasswordConfirm, BrandedProgressButton changePasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordOld = changePasswordOld;
    this.changePasswordNew = changePasswordNew;
    this.changePasswordConfirm = changePasswordConfirm;
    this.changePasswordButton = changePasswordButton;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object attached to it.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_change_password for the cast to hold.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
