/*
 * Exposes the single ViewPager of the fragment_intro layout as a public field and offers static
 * helpers to inflate or bind that layout. Each inflate overload reaches inflateInternal with this
 * layout id, and the shorter forms use DataBindingUtil's default component. The bind overloads
 * wrap an already inflated view.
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

/**
 * Binding for R.layout.fragment_intro. The intro pager.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass; NonNull depends on the layout keeping the intro_view_pager id.
   */
  @NonNull
  public final ViewPager introViewPager;

  /**
   * The int is how many observable fields to watch; the subclass shown passes 0.
   */
  public FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager introViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introViewPager = introViewPager;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout params, and attaching happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for an explicit, possibly null, component.
   */
  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached; the caller adds it where needed.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_intro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_intro, whose layout id selects the binding
    // type.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
