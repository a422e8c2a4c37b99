/*
 * Gives typed access to the payment-method picker layout, fragment_choose_payment_method: a list
 * of options and an update button that can show progress. Instances come from the static inflate
 * methods, which build the layout, or from bind, which wraps a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component to their
 * counterparts, so every path reaches inflateInternal or the superclass bind with the same layout
 * id.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

/**
 * Abstract base holding the two view references; a concrete subclass resolves them from the view
 * tree.
 */
public abstract class FragmentChoosePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choosePaymentRecycler;

  @NonNull
  public final BrandedProgressButton choosePaymentUpdate;

  /**
   * The recycler comes before the button, by field name; a subclass must pass them in this order.
   */
  public FragmentChoosePaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView choosePaymentRecycler,
      BrandedProgressButton choosePaymentUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choosePaymentRecycler = choosePaymentRecycler;
    this.choosePaymentUpdate = choosePaymentUpdate;
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_choose_payment_method under the optional root, attaching only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_choose_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<FragmentChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_choose_payment_method, null, false, component);
  }

  public static FragmentChoosePaymentMethodBinding bind(@NonNull View view) {
    // Wraps an existing root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind matches the view to this layout id; the cast narrows its ViewDataBinding
    // result.
    return (FragmentChoosePaymentMethodBinding)bind(component, view, R.layout.fragment_choose_payment_method);
  }
}
