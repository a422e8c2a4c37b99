/*
 * Holds typed references to the views of the fragment_account_detail layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it on,
 * so every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. A concrete subclass supplies the views through the constructor, which stores
 * each one once in a final field for callers to read directly.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.AccountDetailCollapseView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDetailAddMoney;

  @NonNull
  public final LinearLayout accountDetailAddMoneyContainer;

  @NonNull
  public final RelativeLayout accountDetailBackground;

  @NonNull
  public final TabLayout accountDetailTabLayout;

  @NonNull
  public final ViewPager accountDetailViewPager;

  @NonNull
  public final RelativeLayout accountDetailsContainer;

  @NonNull
  public final AccountDetailCollapseView collapsingAccountDetail;

  /**
   * Passes the component, root view and local field count up to ViewDataBinding, then copies each
   * view into its field. The argument order must match the field list: two arguments are
   * RelativeLayouts, so a swap would still compile but wire the wrong view.
   */
  public FragmentAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDetailAddMoney, LinearLayout accountDetailAddMoneyContainer,
      RelativeLayout accountDetailBackground, TabLayout accountDetailTabLayout,
      ViewPager accountDetailViewPager, RelativeLayout accountDetailsContainer,
      AccountDetailCollapseView collapsingAccountDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailAddMoney = accountDetailAddMoney;
    this.accountDetailAddMoneyContainer = accountDetailAddMoneyContainer;
    this.accountDetailBackground = accountDetailBackground;
    this.accountDetailTabLayout = accountDetailTabLayout;
    this.accountDetailViewPager = accountDetailViewPager;
    this.accountDetailsContainer = accountDetailsContainer;
    this.collapsingAccountDetail = collapsingAccountDetail;
  }

  /**
   * Delegates to the two-argument overload, which inflates with no parent and attachToRoot false,
   * so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. With false, root is only used
   * for layout parameters when it is non-null.
   */
  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths hard-code R.layout.fragment_account_detail, so the returned binding
    // always matches this class's fields.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_account_detail, using the default
   * component.
   */
  public static FragmentAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, which is what makes the cast to
    // this type hold.
    return (FragmentAccountDetailBinding)bind(component, view, R.layout.fragment_account_detail);
  }
}
