/*
 * Declares typed references to the views of the fragment_choose_samsung_device layout and the
 * static entry points that produce them. Every inflate and bind overload ends in a ViewDataBinding
 * helper keyed by that layout ID. That helper creates the matching binding, which fills these
 * fields through the constructor below. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones given that value.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class FragmentChooseSamsungDeviceBinding extends ViewDataBinding {
  /**
   * This is the root view of the layout, taken from slot 0, and it is the only view that receives
   * window-inset settings.
   */
  @NonNull
  public final LinearLayout addMoneyRoot;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed only as View, so code that changes this divider can rely on nothing beyond the base View
   * API.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageButton icWatchAvailabilityInfo;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView iconWatch;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelPhoneSupported;

  @NonNull
  public final TextView labelWatch;

  @NonNull
  public final TextView labelWatchSupported;

  @NonNull
  public final ConstraintLayout mobileDevice;

  @NonNull
  public final ImageButton selectPhoneBtn;

  @NonNull
  public final ImageButton selectWatchBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout watchDevice;

  public FragmentChooseSamsungDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addMoneyRoot, ConstraintLayout contentContainer,
      View dividerTop, ImageButton icWatchAvailabilityInfo, ImageView iconPhone, ImageView iconWatch,
      TextView labelPhone, TextView labelPhoneSupported, TextView labelWatch,
      TextView labelWatchSupported, ConstraintLayout mobileDevice, ImageButton selectPhoneBtn,
      ImageButton selectWatchBtn, TextView title, ConstraintLayout watchDevice) {
    // The constructor only stores references. Callers supply the views in this fixed parameter
    // order, so adding or reordering a parameter means changing every caller's argument list to
    // match. _localFieldCount tells the base class how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyRoot = addMoneyRoot;
    this.contentContainer = contentContainer;
    this.dividerTop = dividerTop;
    this.icWatchAvailabilityInfo = icWatchAvailabilityInfo;
    this.iconPhone = iconPhone;
    this.iconWatch = iconWatch;
    this.labelPhone = labelPhone;
    this.labelPhoneSupported = labelPhoneSupported;
    this.labelWatch = labelWatch;
    this.labelWatchSupported = labelWatchSupported;
    this.mobileDevice = mobileDevice;
    this.selectPhoneBtn = selectPhoneBtn;
    this.selectWatchBtn = selectWatchBtn;
    this.title = title;
    this.watchDevice = watchDevice;
  }

  @NonNull
  public static FragmentChooseSamsungDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseSamsungDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the generic argument.
    return ViewDataBinding.<FragmentChooseSamsungDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_samsung_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseSamsungDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseSamsungDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached to
    // any ViewGroup.
    return ViewDataBinding.<FragmentChooseSamsungDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_samsung_device, null, false, component);
  }

  public static FragmentChooseSamsungDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseSamsungDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_choose_samsung_device layout. The base
    // bind result is cast to this type.
    return (FragmentChooseSamsungDeviceBinding)bind(component, view, R.layout.fragment_choose_samsung_device);
  }
}
