/*
 * Holds typed references to the nine views of the fragment_login layout and offers static
 * factories that inflate that layout or bind an already inflated view tree. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * counterpart, which hands the layout id to ViewDataBinding.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;
import com.melnofen.transact.android.v2.ui.view.TransactTextField;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginBanner;

  @NonNull
  public final TransactTextField loginPassword;

  @NonNull
  public final LinearLayout loginSamlBioButton;

  @NonNull
  public final ImageView loginSamlBioIcon;

  @NonNull
  public final Switch loginSaveUsername;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final BrandedProgressButton loginSubmit;

  @NonNull
  public final TransactTextField loginUsername;

  @NonNull
  public final BrandedProgressButton samlButton;

  /**
   * Views arrive by position and several share a type, such as loginPassword and loginUsername or
   * loginSubmit and samlButton, so swapping two arguments still compiles but stores the wrong view
   * in a field.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginBanner, TransactTextField loginPassword, LinearLayout loginSamlBioButton,
      ImageView loginSamlBioIcon, Switch loginSaveUsername, ScrollView loginScrollView,
      BrandedProgressButton loginSubmit, TransactTextField loginUsername,
      BrandedProgressButton samlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBanner = loginBanner;
    this.loginPassword = loginPassword;
    this.loginSamlBioButton = loginSamlBioButton;
    this.loginSamlBioIcon = loginSamlBioIcon;
    this.loginSaveUsername = loginSaveUsername;
    this.loginScrollView = loginScrollView;
    this.loginSubmit = loginSubmit;
    this.loginUsername = loginUsername;
    this.samlButton = samlButton;
  }

  /**
   * root and attachToRoot follow LayoutInflater: true adds the new view to root, false lets a
   * non-null root supply only layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding, so it is cast back here; the layout id names
    // the layout the view is expected to come from.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
