/*
 * Declares typed public references to the five views of the fragment_open_authenticator layout,
 * along with the static entry points that produce them. The inflate overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins
 * hand the layout id to ViewDataBinding.inflateInternal, and bind(View) likewise forwards to
 * bind(View, Object). The subclass FragmentOpenAuthenticatorBindingImpl fills these fields from a
 * scanned view array and runs the rebind logic.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

public abstract class FragmentOpenAuthenticatorBinding extends ViewDataBinding {
  @NonNull
  public final BrandedProgressButton openAuthAppButton;

  @NonNull
  public final ImageView openAuthAppCardIcon;

  @NonNull
  public final Guideline openAuthAppCenterGuide;

  @NonNull
  public final TextView openAuthAppModalDetail;

  @NonNull
  public final TextView openAuthAppModalTitle;

  /**
   * Stores each view exactly as passed, already cast by the caller, after _localFieldCount and the
   * root go to ViewDataBinding unchanged.
   */
  public FragmentOpenAuthenticatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandedProgressButton openAuthAppButton, ImageView openAuthAppCardIcon,
      Guideline openAuthAppCenterGuide, TextView openAuthAppModalDetail,
      TextView openAuthAppModalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAuthAppButton = openAuthAppButton;
    this.openAuthAppCardIcon = openAuthAppCardIcon;
    this.openAuthAppCenterGuide = openAuthAppCenterGuide;
    this.openAuthAppModalDetail = openAuthAppModalDetail;
    this.openAuthAppModalTitle = openAuthAppModalTitle;
  }

  @NonNull
  public static FragmentOpenAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which hierarchy is built. Here, root and attachToRoot behave as in
    // LayoutInflater.inflate: root may be null, and attachToRoot decides whether the result is
    // added to it.
    return ViewDataBinding.<FragmentOpenAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_open_authenticator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated view comes back detached.
    return ViewDataBinding.<FragmentOpenAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_open_authenticator, null, false, component);
  }

  public static FragmentOpenAuthenticatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenAuthenticatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so view must be the root of
    // a fragment_open_authenticator hierarchy.
    return (FragmentOpenAuthenticatorBinding)bind(component, view, R.layout.fragment_open_authenticator);
  }
}
