/*
 * Exposes typed references to the views of the fragment_accounts layout and provides factories
 * that inflate the layout or bind to an existing view of it. Overloads without a component fetch
 * DataBindingUtil's default component and forward it, so every path reaches inflateInternal or
 * bind with R.layout.fragment_accounts. A subclass such as FragmentAccountsBindingImpl locates the
 * views and hands them to the constructor, which stores them in final fields. One field is itself
 * a binding for an included layout rather than a single view.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.AccountsCardView;
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardView;
import com.melnofen.transact.android.v2.ui.view.CampusIdCardView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAccountsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout accountsAppBar;

  @NonNull
  public final TextView accountsCardTitleRedesign;

  @NonNull
  public final AccountsCardView accountsCardView;

  @NonNull
  public final ImageView accountsCollapsingImage;

  @NonNull
  public final CoordinatorLayout accountsRoot;

  @NonNull
  public final TextView boardPlansCardTitleRedesign;

  @NonNull
  public final BoardPlansCardView boardPlansCardView;

  @NonNull
  public final CampusIdCardView campusIdCardView;

  /**
   * Nested binding for an included layout. Reach the wallet views through this object's own fields
   * rather than through this class.
   */
  @NonNull
  public final ViewProvisionedWalletBinding viewExpandedProvisionedWalletInclude;

  /**
   * Stores nine views in the fields after the ViewDataBinding constructor runs. Two arguments are
   * TextViews, so swapping them would compile but mislabel the card titles.
   */
  public FragmentAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout accountsAppBar, TextView accountsCardTitleRedesign,
      AccountsCardView accountsCardView, ImageView accountsCollapsingImage,
      CoordinatorLayout accountsRoot, TextView boardPlansCardTitleRedesign,
      BoardPlansCardView boardPlansCardView, CampusIdCardView campusIdCardView,
      ViewProvisionedWalletBinding viewExpandedProvisionedWalletInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsAppBar = accountsAppBar;
    this.accountsCardTitleRedesign = accountsCardTitleRedesign;
    this.accountsCardView = accountsCardView;
    this.accountsCollapsingImage = accountsCollapsingImage;
    this.accountsRoot = accountsRoot;
    this.boardPlansCardTitleRedesign = boardPlansCardTitleRedesign;
    this.boardPlansCardView = boardPlansCardView;
    this.campusIdCardView = campusIdCardView;
    this.viewExpandedProvisionedWalletInclude = viewExpandedProvisionedWalletInclude;
  }

  /**
   * Inflates with no parent and without attaching, via the default component.
   */
  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form but with the default component. With attachToRoot false and a
   * non-null root, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, each naming
    // R.layout.fragment_accounts.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accounts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accounts, null, false, component);
  }

  /**
   * For a view already inflated from fragment_accounts; uses the default component.
   */
  public static FragmentAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding for this layout, so the cast holds for views of
    // that layout.
    return (FragmentAccountsBinding)bind(component, view, R.layout.fragment_accounts);
  }
}
