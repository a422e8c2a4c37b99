/*
 * Holds public references to the start button, icon, title and description of the
 * fragment_submit_photo layout, along with static inflate and bind factories. Each component-free
 * factory resolves DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that passes R.layout.fragment_submit_photo to ViewDataBinding. The view fields are final and set
 * once in the constructor, so a subclass must supply every view at construction.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton;

public abstract class FragmentSubmitPhotoBinding extends ViewDataBinding {
  @NonNull
  public final BrandedProgressButton getStarted;

  @NonNull
  public final TextView submitPhotoDescription;

  @NonNull
  public final ImageView submitPhotoIcon;

  @NonNull
  public final TextView submitPhotoTitle;

  /**
   * Parameters run button, description, icon, title. FragmentSubmitPhotoBindingImpl passes array
   * slots 1, 4, 2 and 3 in that order.
   */
  public FragmentSubmitPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandedProgressButton getStarted, TextView submitPhotoDescription, ImageView submitPhotoIcon,
      TextView submitPhotoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStarted = getStarted;
    this.submitPhotoDescription = submitPhotoDescription;
    this.submitPhotoIcon = submitPhotoIcon;
    this.submitPhotoTitle = submitPhotoTitle;
  }

  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here, root may be null. attachToRoot decides, as with LayoutInflater, whether the inflated
    // view is added to it.
    return ViewDataBinding.<FragmentSubmitPhotoBinding>inflateInternal(inflater, R.layout.fragment_submit_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a detached view.
    return ViewDataBinding.<FragmentSubmitPhotoBinding>inflateInternal(inflater, R.layout.fragment_submit_photo, null, false, component);
  }

  public static FragmentSubmitPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_submit_photo hierarchy.
    return (FragmentSubmitPhotoBinding)bind(component, view, R.layout.fragment_submit_photo);
  }
}
