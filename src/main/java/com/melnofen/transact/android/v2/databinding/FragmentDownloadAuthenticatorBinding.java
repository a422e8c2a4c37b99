/*
 * Declares the views of the fragment_download_authenticator layout as public final fields, with
 * static helpers that inflate or bind that layout. The inflate overloads route through
 * inflateInternal with this layout id, and the short forms fill in DataBindingUtil's default
 * component. The bind overloads wrap an existing view from the same layout. The abstract
 * constructor receives each view from a subclass, which is how both the portrait and landscape
 * bindings share these fields.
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

/**
 * Binding for R.layout.fragment_download_authenticator. Asks the user to get an authenticator app: icon, title, detail and the button.
 */
public abstract class FragmentDownloadAuthenticatorBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline, so the layout must be constraint based in every orientation that
   * uses this base.
   */
  @NonNull
  public final Guideline downloadAuthAppCenterGuide;

  @NonNull
  public final ImageView downloadAuthAppCardIcon;

  @NonNull
  public final TextView downloadAuthAppModalTitle;

  @NonNull
  public final TextView downloadAuthAppModalDetail;

  /**
   * Holds the custom progress button type; a subclass passing any other view class fails on the
   * cast before reaching here.
   */
  @NonNull
  public final BrandedProgressButton downloadAuthAppButton;

  /**
   * The int is the count of observable fields to watch; both subclasses shown pass 0.
   */
  public FragmentDownloadAuthenticatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline downloadAuthAppCenterGuide, ImageView downloadAuthAppCardIcon, TextView downloadAuthAppModalTitle, TextView downloadAuthAppModalDetail, BrandedProgressButton downloadAuthAppButton) {
    // The super call must come first; the five fields are then assigned once and stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAuthAppCenterGuide = downloadAuthAppCenterGuide;
    this.downloadAuthAppCardIcon = downloadAuthAppCardIcon;
    this.downloadAuthAppModalTitle = downloadAuthAppModalTitle;
    this.downloadAuthAppModalDetail = downloadAuthAppModalDetail;
    this.downloadAuthAppButton = downloadAuthAppButton;
  }

  /**
   * The parent gives layout params, and attachToRoot decides whether the root is added to it.
   */
  @NonNull
  public static FragmentDownloadAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id rather than a class lets the library pick the binding for the layout
    // variant that was inflated.
    return ViewDataBinding.<FragmentDownloadAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_download_authenticator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false leaves the root detached, with no parent layout params.
    return ViewDataBinding.<FragmentDownloadAuthenticatorBinding>inflateInternal(inflater, R.layout.fragment_download_authenticator, null, false, component);
  }

  public static FragmentDownloadAuthenticatorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadAuthenticatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_download_authenticator, since this
    // layout id selects the binding type.
    return (FragmentDownloadAuthenticatorBinding)bind(component, view, R.layout.fragment_download_authenticator);
  }
}
