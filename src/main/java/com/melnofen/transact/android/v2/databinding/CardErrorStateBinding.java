/*
 * Declares the data-binding holder for card_error_state and exposes its retry TextView. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes an Object component. That overload
 * calls ViewDataBinding's inflateInternal or bind with this layout's resource ID.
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

public abstract class CardErrorStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorCardRetry;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; only errorCardRetry is stored
   * here.
   */
  public CardErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorCardRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCardRetry = errorCardRetry;
  }

  @NonNull
  public static CardErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static CardErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives root and attachToRoot unchanged, so the library does any attaching
    // rather than an explicit addView as in the plain view bindings.
    return ViewDataBinding.<CardErrorStateBinding>inflateInternal(inflater, R.layout.card_error_state, root, attachToRoot, component);
  }

  @NonNull
  public static CardErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static CardErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<CardErrorStateBinding>inflateInternal(inflater, R.layout.card_error_state, null, false, component);
  }

  public static CardErrorStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static CardErrorStateBinding bind(@NonNull View view, @Nullable Object component) {
    // bind with the layout ID returns a ViewDataBinding, hence the cast to this type.
    return (CardErrorStateBinding)bind(component, view, R.layout.card_error_state);
  }
}
