/*
 * Wraps the full-screen modal layout for Android data binding and exposes its close image and
 * container frame as final fields. Every inflate and bind overload ends in a ViewDataBinding
 * helper with R.layout.view_full_screen_modal. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place, and the deprecated ones take the component
 * from the caller.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class ViewFullScreenModalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView modalClose;

  @NonNull
  public final FrameLayout modalContainer;

  public ViewFullScreenModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView modalClose, FrameLayout modalContainer) {
    // ViewDataBinding receives the component, root and local field count; this class only stores
    // the two child views it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.modalClose = modalClose;
    this.modalContainer = modalContainer;
  }

  @NonNull
  public static ViewFullScreenModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload, so both entry points
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullScreenModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFullScreenModalBinding>inflateInternal(inflater, R.layout.view_full_screen_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFullScreenModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is left detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullScreenModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root unattached; adding it to a hierarchy is up
    // to the caller.
    return ViewDataBinding.<ViewFullScreenModalBinding>inflateInternal(inflater, R.layout.view_full_screen_modal, null, false, component);
  }

  public static ViewFullScreenModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFullScreenModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this class.
    return (ViewFullScreenModalBinding)bind(component, view, R.layout.view_full_screen_modal);
  }
}
