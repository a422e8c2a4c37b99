/*
 * Gives typed access to the institution-picker layout, fragment_choose_institution: a scrolling
 * container, a list, a progress spinner and a footer that has its own nested binding. Instances
 * are made by the static inflate methods, which build the layout, or by bind, which attaches to a
 * view already inflated from it. Overloads without a component argument pass DataBindingUtil's
 * default component to the overload that takes one, so every route ends in inflateInternal or the
 * superclass bind with the same layout id.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

/**
 * Abstract base; a concrete subclass resolves the views and the footer binding and passes them to
 * the constructor.
 */
public abstract class FragmentChooseInstitutionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseInstitutionRecycler;

  /**
   * A binding object for an included layout rather than a plain view, so the footer's own views
   * are reached through this field's members.
   */
  @NonNull
  public final InstitutionListFooterBinding footer;

  @NonNull
  public final NestedScrollView institutions;

  @NonNull
  public final BrandedProgressSpinner progress;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass values in that
   * order.
   */
  public FragmentChooseInstitutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chooseInstitutionRecycler,
      InstitutionListFooterBinding footer, NestedScrollView institutions,
      BrandedProgressSpinner progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseInstitutionRecycler = chooseInstitutionRecycler;
    this.footer = footer;
    this.institutions = institutions;
    this.progress = progress;
  }

  @NonNull
  public static FragmentChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_choose_institution, attaching to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<FragmentChooseInstitutionBinding>inflateInternal(inflater, R.layout.fragment_choose_institution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a root view with no parent.
    return ViewDataBinding.<FragmentChooseInstitutionBinding>inflateInternal(inflater, R.layout.fragment_choose_institution, null, false, component);
  }

  public static FragmentChooseInstitutionBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseInstitutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind checks the view against this layout id; the cast narrows its
    // ViewDataBinding result.
    return (FragmentChooseInstitutionBinding)bind(component, view, R.layout.fragment_choose_institution);
  }
}
