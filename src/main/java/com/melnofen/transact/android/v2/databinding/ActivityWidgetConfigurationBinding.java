/*
 * Declares the data-binding class for activity_widget_configuration: twelve non-null view fields
 * for the title, list, sign-in, error, empty-state, progress and button views, set once through
 * the constructor. The class is abstract; the static inflate and bind methods hand the layout ID
 * to ViewDataBinding, which returns the concrete binding for that layout. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityWidgetConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final BrandedProgressSpinner progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView signInMessage;

  @NonNull
  public final TextView title;

  /**
   * Called by the concrete subclass with views already located; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public ActivityWidgetConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, TextView emptyMessage, TextView emptyTitle,
      TextView errorMessage, TextView errorTitle, BrandedProgressSpinner progress,
      RecyclerView recycler, MaterialButton retryButton, MaterialButton save,
      MaterialButton signInButton, TextView signInMessage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.progress = progress;
    this.recycler = recycler;
    this.retryButton = retryButton;
    this.save = save;
    this.signInButton = signInButton;
    this.signInMessage = signInMessage;
    this.title = title;
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for its ID, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityWidgetConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for the layout ID, hence
    // the cast.
    return (ActivityWidgetConfigurationBinding)bind(component, view, R.layout.activity_widget_configuration);
  }
}
