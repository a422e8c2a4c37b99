/*
 * Declares the abstract data-binding class for layout_terms_modal, whose public final fields are
 * the seven views a concrete subclass passes to the constructor. Every static inflate and bind
 * method reaches either inflateInternal or the base bind with this layout's resource ID. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated overloads take the component directly. Each result is cast to this type, and the
 * data-binding mapper picks the concrete class from the layout ID.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class LayoutTermsModalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout termsAndConditionsRoot;

  @NonNull
  public final TextView termsBottomButton;

  @NonNull
  public final NestedScrollView termsModalScrollView;

  @NonNull
  public final TextView termsModalTerms;

  @NonNull
  public final Toolbar termsToolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the view arguments
   * are only stored, with no null check here.
   */
  public LayoutTermsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer, View divider, CoordinatorLayout termsAndConditionsRoot,
      TextView termsBottomButton, NestedScrollView termsModalScrollView, TextView termsModalTerms,
      Toolbar termsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.termsAndConditionsRoot = termsAndConditionsRoot;
    this.termsBottomButton = termsBottomButton;
    this.termsModalScrollView = termsModalScrollView;
    this.termsModalTerms = termsModalTerms;
    this.termsToolbar = termsToolbar;
  }

  @NonNull
  public static LayoutTermsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTermsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call; with attachToRoot true, the inflated view is also
    // added to root.
    return ViewDataBinding.<LayoutTermsModalBinding>inflateInternal(inflater, R.layout.layout_terms_modal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTermsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTermsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the binding's root is a standalone view.
    return ViewDataBinding.<LayoutTermsModalBinding>inflateInternal(inflater, R.layout.layout_terms_modal, null, false, component);
  }

  public static LayoutTermsModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTermsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_terms_modal; the layout ID tells the mapper which
    // binding class to build before the cast.
    return (LayoutTermsModalBinding)bind(component, view, R.layout.layout_terms_modal);
  }
}
