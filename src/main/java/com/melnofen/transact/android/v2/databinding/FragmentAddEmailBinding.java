/*
 * Holds typed references to the views of the fragment_add_email layout and offers factories that
 * inflate it or bind to an existing instance. Component-less overloads fetch DataBindingUtil's
 * default component and forward it, so every route reaches inflateInternal or bind with
 * R.layout.fragment_add_email. The constructor receives the located views from a subclass and
 * stores each in a final field.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;
import com.melnofen.transact.android.v2.ui.view.TransactTextField;

public abstract class FragmentAddEmailBinding extends ViewDataBinding {
  @NonNull
  public final BrandedProgressButton addEmailContinue;

  @NonNull
  public final TextView addEmailDescription;

  @NonNull
  public final TransactTextField addEmailInput;

  @NonNull
  public final TextView addEmailTitle;

  /**
   * Typed as a plain View because only its presence and position matter to callers.
   */
  @NonNull
  public final View addEmailTitleDivider;

  @NonNull
  public final TextView addEmailVerifyLabel;

  /**
   * Stores six views after the ViewDataBinding constructor. Three arguments are TextViews, so the
   * order must match the field order or the wrong text view gets wired.
   */
  public FragmentAddEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandedProgressButton addEmailContinue, TextView addEmailDescription,
      TransactTextField addEmailInput, TextView addEmailTitle, View addEmailTitleDivider,
      TextView addEmailVerifyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmailContinue = addEmailContinue;
    this.addEmailDescription = addEmailDescription;
    this.addEmailInput = addEmailInput;
    this.addEmailTitle = addEmailTitle;
    this.addEmailTitleDivider = addEmailTitleDivider;
    this.addEmailVerifyLabel = addEmailVerifyLabel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the next method, both naming
    // R.layout.fragment_add_email.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_email, null, false, component);
  }

  /**
   * For a view already inflated from fragment_add_email; uses the default component.
   */
  public static FragmentAddEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for this layout, so the cast holds for views of it.
    return (FragmentAddEmailBinding)bind(component, view, R.layout.fragment_add_email);
  }
}
