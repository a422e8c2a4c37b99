/*
 * Declares the typed view fields for the board plan screen and the static ways to get an instance.
 * Each field is final and set once by the constructor, which a subclass calls after it has found
 * the views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_board_plan; they differ only in parent, attach flag and component. bind wraps
 * a view that has already been inflated instead of inflating a new one.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

/**
 * Binding for R.layout.fragment_board_plan. Board plan detail: header with meals left, expiry and period choice; tabs over a pager.
 */
public abstract class FragmentBoardPlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout boardPlanDetailBackground;

  @NonNull
  public final LinearLayout collapsingBoardPlan;

  @NonNull
  public final TextView boardPlanMealsLeft;

  @NonNull
  public final TextView boardPlanExpires;

  @NonNull
  public final Spinner boardPlanSelectionSpinner;

  @NonNull
  public final RelativeLayout boardDetailsContainer;

  @NonNull
  public final TabLayout boardPlanTabLayout;

  @NonNull
  public final ViewPager boardPlanViewPager;

  @NonNull
  public final BrandedProgressSpinner progress;

  /**
   * A subclass passes the nine views in this parameter order. If it swaps two slots of the same
   * type, the wrong view reaches the field and no cast fails.
   */
  public FragmentBoardPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout boardPlanDetailBackground, LinearLayout collapsingBoardPlan, TextView boardPlanMealsLeft, TextView boardPlanExpires, Spinner boardPlanSelectionSpinner, RelativeLayout boardDetailsContainer, TabLayout boardPlanTabLayout, ViewPager boardPlanViewPager, BrandedProgressSpinner progress) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.boardPlanDetailBackground = boardPlanDetailBackground;
    this.collapsingBoardPlan = collapsingBoardPlan;
    this.boardPlanMealsLeft = boardPlanMealsLeft;
    this.boardPlanExpires = boardPlanExpires;
    this.boardPlanSelectionSpinner = boardPlanSelectionSpinner;
    this.boardDetailsContainer = boardDetailsContainer;
    this.boardPlanTabLayout = boardPlanTabLayout;
    this.boardPlanViewPager = boardPlanViewPager;
    this.progress = progress;
  }

  @NonNull
  public static FragmentBoardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. If attachToRoot is true, the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on as an Object, and the layout id fixes which layout is inflated.
    return ViewDataBinding.<FragmentBoardPlanBinding>inflateInternal(inflater, R.layout.fragment_board_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no container to take its layout_ attributes from, and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above with root null and attachToRoot false.
    return ViewDataBinding.<FragmentBoardPlanBinding>inflateInternal(inflater, R.layout.fragment_board_plan, null, false, component);
  }

  public static FragmentBoardPlanBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoardPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view's binding for R.layout.fragment_board_plan is this class or
    // a subclass of it.
    return (FragmentBoardPlanBinding)bind(component, view, R.layout.fragment_board_plan);
  }
}
