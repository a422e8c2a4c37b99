/*
 * Gives typed access to the change-PIN form of the fragment_change_pin layout: three text fields,
 * for the old PIN, the new PIN and its confirmation, plus a submit button that can show progress.
 * Instances come from the static inflate methods, which build the layout, or from bind, which
 * wraps a view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil's default component to its counterpart, so all paths reach inflateInternal or
 * the superclass bind with the same layout id.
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
 * Abstract base; the subclass resolves the four views and passes them up through the constructor.
 */
public abstract class FragmentChangePinBinding extends ViewDataBinding {
  @NonNull
  public final TransactTextField changePinConfirm;

  @NonNull
  public final TransactTextField changePinNew;

  @NonNull
  public final TransactTextField changePinOld;

  @NonNull
  public final BrandedProgressButton changePinSubmit;

  /**
   * The field arguments come in alphabetical order (confirm, new, old, submit), so a subclass must
   * pass its resolved views in exactly this order or fields receive the wrong widget.
   */
  public FragmentChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TransactTextField changePinConfirm, TransactTextField changePinNew,
      TransactTextField changePinOld, BrandedProgressButton changePinSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePinConfirm = changePinConfirm;
    this.changePinNew = changePinNew;
    this.changePinOld = changePinOld;
    this.changePinSubmit = changePinSubmit;
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_change_pin under the optional root and attaches only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<FragmentChangePinBinding>inflateInternal(inflater, R.layout.fragment_change_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached root view.
    return ViewDataBinding.<FragmentChangePinBinding>inflateInternal(inflater, R.layout.fragment_change_pin, null, false, component);
  }

  public static FragmentChangePinBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_change_pin root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind matches the view to this layout id; the cast narrows its ViewDataBinding
    // result.
    return (FragmentChangePinBinding)bind(component, view, R.layout.fragment_change_pin);
  }
}
