/*
 * Gives typed access to the views of the fragment_totp_code_entry layout, including the continue
 * button, the TotpTextField held in otpview and two text views. Unlike the plain view bindings
 * beside it, the class extends ViewDataBinding and is abstract, so instances come from the data
 * binding library's lookup for this layout id rather than from direct construction. Every public
 * factory ends in one of two library calls: inflateInternal when creating the views, or
 * ViewDataBinding.bind when wrapping a view already inflated. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;
import com.melnofen.transact.android.v2.ui.view.TotpTextField;

public abstract class FragmentTotpCodeEntryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BrandedProgressButton continueButton;

  @NonNull
  public final Guideline downloadAuthAppCenterGuide;

  @NonNull
  public final TotpTextField otpview;

  @NonNull
  public final TextView totpCodeEntryDetail;

  @NonNull
  public final TextView totpCodeEntryTitle;

  /**
   * Receives views the library has already located, and passes the component, root and
   * _localFieldCount to ViewDataBinding unchanged before storing each reference in its final
   * field.
   */
  public FragmentTotpCodeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, BrandedProgressButton continueButton,
      Guideline downloadAuthAppCenterGuide, TotpTextField otpview, TextView totpCodeEntryDetail,
      TextView totpCodeEntryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.continueButton = continueButton;
    this.downloadAuthAppCenterGuide = downloadAuthAppCenterGuide;
    this.otpview = otpview;
    this.totpCodeEntryDetail = totpCodeEntryDetail;
    this.totpCodeEntryTitle = totpCodeEntryTitle;
  }

  @NonNull
  public static FragmentTotpCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, and root also supplies its
    // layout parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTotpCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTotpCodeEntryBinding>inflateInternal(inflater, R.layout.fragment_totp_code_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTotpCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTotpCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout parameters are applied and the caller
    // must place the root view into a hierarchy itself.
    return ViewDataBinding.<FragmentTotpCodeEntryBinding>inflateInternal(inflater, R.layout.fragment_totp_code_entry, null, false, component);
  }

  public static FragmentTotpCodeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTotpCodeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_totp_code_entry, since the library picks
    // the binding type by that layout id.
    return (FragmentTotpCodeEntryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_totp_code_entry);
  }
}
