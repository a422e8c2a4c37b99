/*
 * Exposes the five views of the fragment_low_balance_alerts layout as final fields: the lbaEmpty
 * ConstraintLayout with lbaEmptyIcon and lbaEmptyText, the lbaProgress spinner and the lbaRecycler
 * list. Instances come from inflate, which builds a new view tree, or bind, which wraps an
 * existing one; overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public abstract class FragmentLowBalanceAlertsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lbaEmpty;

  @NonNull
  public final ImageView lbaEmptyIcon;

  @NonNull
  public final TextView lbaEmptyText;

  @NonNull
  public final BrandedProgressSpinner lbaProgress;

  @NonNull
  public final RecyclerView lbaRecycler;

  public FragmentLowBalanceAlertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lbaEmpty, ImageView lbaEmptyIcon,
      TextView lbaEmptyText, BrandedProgressSpinner lbaProgress, RecyclerView lbaRecycler) {
    // The three leading arguments go to ViewDataBinding before any field is set, because Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.lbaEmpty = lbaEmpty;
    this.lbaEmptyIcon = lbaEmptyIcon;
    this.lbaEmptyText = lbaEmptyText;
    this.lbaProgress = lbaProgress;
    this.lbaRecycler = lbaRecycler;
  }

  @NonNull
  public static FragmentLowBalanceAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowBalanceAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLowBalanceAlertsBinding>inflateInternal(inflater, R.layout.fragment_low_balance_alerts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLowBalanceAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowBalanceAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and no parent
    // layout parameters.
    return ViewDataBinding.<FragmentLowBalanceAlertsBinding>inflateInternal(inflater, R.layout.fragment_low_balance_alerts, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example one inflated from this layout
   * elsewhere; no new views are created.
   */
  public static FragmentLowBalanceAlertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLowBalanceAlertsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the library's ViewDataBinding result into this type.
    return (FragmentLowBalanceAlertsBinding)bind(component, view, R.layout.fragment_low_balance_alerts);
  }
}
