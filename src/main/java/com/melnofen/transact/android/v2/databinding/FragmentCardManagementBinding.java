/*
 * Gives typed access to the three views of the fragment_card_management layout: an empty-state
 * text, a progress spinner and a list. Callers get an instance either by inflating that layout
 * through one of the static inflate methods or by attaching to an already inflated view with bind.
 * Each overload that takes no component passes DataBindingUtil's default component to the overload
 * that does, so both routes end in the ViewDataBinding entry points with the same layout id.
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

/**
 * Abstract base for this layout; inflateInternal or bind supplies the concrete instance, so
 * callers hold this type and reach views through its fields.
 */
public abstract class FragmentCardManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final BrandedProgressSpinner progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the view references the subclass resolved from the inflated tree; _localFieldCount goes
   * to the superclass untouched.
   */
  public FragmentCardManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, BrandedProgressSpinner progress, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.progress = progress;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload, so attachToRoot
    // keeps its LayoutInflater meaning when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is returned already cast to this
    // binding type.
    return ViewDataBinding.<FragmentCardManagementBinding>inflateInternal(inflater, R.layout.fragment_card_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentCardManagementBinding>inflateInternal(inflater, R.layout.fragment_card_management, null, false, component);
  }

  public static FragmentCardManagementBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against this layout id; the cast is needed because the superclass method
    // returns the general ViewDataBinding type.
    return (FragmentCardManagementBinding)bind(component, view, R.layout.fragment_card_management);
  }
}
