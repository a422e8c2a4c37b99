/*
 * Declares typed references to the views of the fragment_credential_sharing_modal layout,
 * including a custom AnimatedWarningView, and the static ways to obtain them. The inflate
 * overloads reach ViewDataBinding.inflateInternal, and bind reaches the base bind, both keyed by
 * that layout ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.AnimatedWarningView;

public abstract class FragmentCredentialSharingModalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addMoneyRoot;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout credentialDisclaimerInfoPanel;

  @NonNull
  public final TextView credentialDisclaimerOkButton;

  @NonNull
  public final TextView credentialDisclaimerTitle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AnimatedWarningView errorIcon;

  @NonNull
  public final TextView title;

  /**
   * The constructor only stores the eight views in parameter order. The two LinearLayouts are
   * adjacent to other layout types but are not themselves adjacent, so check each argument's
   * position when editing the list.
   */
  public FragmentCredentialSharingModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addMoneyRoot, ConstraintLayout contentContainer,
      LinearLayout credentialDisclaimerInfoPanel, TextView credentialDisclaimerOkButton,
      TextView credentialDisclaimerTitle, View dividerTop, AnimatedWarningView errorIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyRoot = addMoneyRoot;
    this.contentContainer = contentContainer;
    this.credentialDisclaimerInfoPanel = credentialDisclaimerInfoPanel;
    this.credentialDisclaimerOkButton = credentialDisclaimerOkButton;
    this.credentialDisclaimerTitle = credentialDisclaimerTitle;
    this.dividerTop = dividerTop;
    this.errorIcon = errorIcon;
    this.title = title;
  }

  @NonNull
  public static FragmentCredentialSharingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCredentialSharingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentCredentialSharingModalBinding>inflateInternal(inflater, R.layout.fragment_credential_sharing_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCredentialSharingModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCredentialSharingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached.
    return ViewDataBinding.<FragmentCredentialSharingModalBinding>inflateInternal(inflater, R.layout.fragment_credential_sharing_modal, null, false, component);
  }

  public static FragmentCredentialSharingModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCredentialSharingModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_credential_sharing_modal layout. The base
    // result is cast to this type.
    return (FragmentCredentialSharingModalBinding)bind(component, view, R.layout.fragment_credential_sharing_modal);
  }
}
