/*
 * Gives typed access to the nine views of the portal-picker layout, fragment_choose_portal: a
 * MotionLayout container, a back button, a large title, a toolbar title, a toolbar and its
 * background, a scroll view, a list and a progress frame. Callers obtain an instance by inflating
 * that layout through a static inflate method or by wrapping an already inflated root with bind.
 * Each overload without a component passes DataBindingUtil's default component to the overload
 * with one, so both routes reach inflateInternal or the superclass bind using the same layout id.
 * Fields are public finals set once in the constructor, so view lookups happen only during
 * creation.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;

/**
 * Abstract base; a concrete instance from inflateInternal or bind supplies all nine views through
 * the constructor.
 */
public abstract class FragmentChoosePortalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView choosePortalLargeTitle;

  @NonNull
  public final RecyclerView choosePortalRecycler;

  @NonNull
  public final TextView choosePortalToolbarTitle;

  /**
   * The layout's MotionLayout, typed as such so callers can use its transition API.
   */
  @NonNull
  public final MotionLayout container;

  /**
   * A FrameLayout here, unlike the spinner views named progress in the other fragment bindings, so
   * progress is shown by whatever this frame holds.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout toolbarBackground;

  /**
   * The appcompat Toolbar, separate from the two title TextViews, which are fields of their own.
   */
  @NonNull
  public final Toolbar toolbarContainer;

  /**
   * View arguments follow field-name order (backButton through toolbarContainer); a subclass must
   * pass its nine views in exactly this order or fields receive mismatched widgets.
   */
  public FragmentChoosePortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView choosePortalLargeTitle, RecyclerView choosePortalRecycler,
      TextView choosePortalToolbarTitle, MotionLayout container, FrameLayout progress,
      NestedScrollView scrollView, FrameLayout toolbarBackground, Toolbar toolbarContainer) {
    // Passes the binding component, root and local field count to ViewDataBinding before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.choosePortalLargeTitle = choosePortalLargeTitle;
    this.choosePortalRecycler = choosePortalRecycler;
    this.choosePortalToolbarTitle = choosePortalToolbarTitle;
    this.container = container;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragmentChoosePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_choose_portal, attaching to root only when attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<FragmentChoosePortalBinding>inflateInternal(inflater, R.layout.fragment_choose_portal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a root with no parent.
    return ViewDataBinding.<FragmentChoosePortalBinding>inflateInternal(inflater, R.layout.fragment_choose_portal, null, false, component);
  }

  public static FragmentChoosePortalBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePortalBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind checks the view against this layout id; the cast narrows its
    // ViewDataBinding result.
    return (FragmentChoosePortalBinding)bind(component, view, R.layout.fragment_choose_portal);
  }
}
