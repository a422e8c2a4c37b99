/*
 * Gives typed access to the three views of the fragment_login_saml layout: the progress
 * FrameLayout, the samlBrandedProgress spinner and a WebView. Its inflate and bind overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public abstract class FragmentLoginSamlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final BrandedProgressSpinner samlBrandedProgress;

  @NonNull
  public final WebView webView;

  /**
   * Each view is stored once in a final field after the component, root and local field count go
   * to ViewDataBinding.
   */
  public FragmentLoginSamlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progress, BrandedProgressSpinner samlBrandedProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.samlBrandedProgress = samlBrandedProgress;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLoginSamlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginSamlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root, if present, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLoginSamlBinding>inflateInternal(inflater, R.layout.fragment_login_saml, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSamlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginSamlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, so the view comes back without a parent.
    return ViewDataBinding.<FragmentLoginSamlBinding>inflateInternal(inflater, R.layout.fragment_login_saml, null, false, component);
  }

  public static FragmentLoginSamlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginSamlBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type; the view should be the root of a
    // tree built from fragment_login_saml.
    return (FragmentLoginSamlBinding)bind(component, view, R.layout.fragment_login_saml);
  }
}
