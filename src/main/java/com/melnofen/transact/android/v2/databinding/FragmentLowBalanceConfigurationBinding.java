/*
 * Binds the four views of the fragment_low_balance_configuration layout:
 * lbaConfigurationBlockingView, the lbaConfigurationSave button, lbaConfigurationTitle and
 * lbaRecycler. inflate creates the view tree and bind wraps an existing one, and the overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * give the layout id to ViewDataBinding.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

public abstract class FragmentLowBalanceConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lbaConfigurationBlockingView;

  @NonNull
  public final BrandedProgressButton lbaConfigurationSave;

  @NonNull
  public final TextView lbaConfigurationTitle;

  /**
   * Shares its name with the field in the alerts binding, but each binding's lbaRecycler holds the
   * RecyclerView of its own layout.
   */
  @NonNull
  public final RecyclerView lbaRecycler;

  public FragmentLowBalanceConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lbaConfigurationBlockingView,
      BrandedProgressButton lbaConfigurationSave, TextView lbaConfigurationTitle,
      RecyclerView lbaRecycler) {
    // ViewDataBinding gets the component, root and local field count first; then each view is
    // fixed in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.lbaConfigurationBlockingView = lbaConfigurationBlockingView;
    this.lbaConfigurationSave = lbaConfigurationSave;
    this.lbaConfigurationTitle = lbaConfigurationTitle;
    this.lbaRecycler = lbaRecycler;
  }

  @NonNull
  public static FragmentLowBalanceConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates this layout under the default component; attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowBalanceConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLowBalanceConfigurationBinding>inflateInternal(inflater, R.layout.fragment_low_balance_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLowBalanceConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowBalanceConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the view returns detached for the caller to place.
    return ViewDataBinding.<FragmentLowBalanceConfigurationBinding>inflateInternal(inflater, R.layout.fragment_low_balance_configuration, null, false, component);
  }

  public static FragmentLowBalanceConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLowBalanceConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding the library returns; the view should come from this layout.
    return (FragmentLowBalanceConfigurationBinding)bind(component, view, R.layout.fragment_low_balance_configuration);
  }
}
