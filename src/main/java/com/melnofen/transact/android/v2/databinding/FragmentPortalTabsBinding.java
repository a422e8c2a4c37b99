/*
 * Exposes the tab strip and view pager of the fragment_portal_tabs layout as public final fields,
 * plus static factories that inflate that layout or attach to an existing instance of it.
 * Component-free overloads supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with the layout id and cast the
 * result to this type.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPortalTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout portalTabs;

  @NonNull
  public final ViewPager portalViewPager;

  public FragmentPortalTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout portalTabs, ViewPager portalViewPager) {
    // Both views are stored as given, after ViewDataBinding records the root and local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.portalTabs = portalTabs;
    this.portalViewPager = portalViewPager;
  }

  @NonNull
  public static FragmentPortalTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPortalTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here, root may be null. attachToRoot decides, as with LayoutInflater, whether the new
    // hierarchy is added to it.
    return ViewDataBinding.<FragmentPortalTabsBinding>inflateInternal(inflater, R.layout.fragment_portal_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortalTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and attachToRoot
    // false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPortalTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPortalTabsBinding>inflateInternal(inflater, R.layout.fragment_portal_tabs, null, false, component);
  }

  public static FragmentPortalTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortalTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_portal_tabs hierarchy.
    return (FragmentPortalTabsBinding)bind(component, view, R.layout.fragment_portal_tabs);
  }
}
