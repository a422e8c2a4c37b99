/*
 * Declares typed references to the views of layout_numpad: ten digit TextViews, a decimal
 * TextView, a backspace ImageView and the LinearLayout that contains them. Being abstract, it
 * cannot be instantiated directly, so every inflate or bind result is a subclass instance produced
 * by ViewDataBinding's inflateInternal or static bind. The non-deprecated overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component explicitly.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class LayoutNumpadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backspace;

  @NonNull
  public final TextView decimal;

  @NonNull
  public final TextView numPad0;

  @NonNull
  public final TextView numPad1;

  @NonNull
  public final TextView numPad2;

  @NonNull
  public final TextView numPad3;

  @NonNull
  public final TextView numPad4;

  @NonNull
  public final TextView numPad5;

  @NonNull
  public final TextView numPad6;

  @NonNull
  public final TextView numPad7;

  @NonNull
  public final TextView numPad8;

  @NonNull
  public final TextView numPad9;

  @NonNull
  public final LinearLayout numPadContainer;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the thirteen
   * views as passed; the digit keys are separate fields rather than an array, so callers index
   * them by name.
   */
  public LayoutNumpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backspace, TextView decimal, TextView numPad0, TextView numPad1, TextView numPad2,
      TextView numPad3, TextView numPad4, TextView numPad5, TextView numPad6, TextView numPad7,
      TextView numPad8, TextView numPad9, LinearLayout numPadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.decimal = decimal;
    this.numPad0 = numPad0;
    this.numPad1 = numPad1;
    this.numPad2 = numPad2;
    this.numPad3 = numPad3;
    this.numPad4 = numPad4;
    this.numPad5 = numPad5;
    this.numPad6 = numPad6;
    this.numPad7 = numPad7;
    this.numPad8 = numPad8;
    this.numPad9 = numPad9;
    this.numPadContainer = numPadContainer;
  }

  /**
   * Supplies the default component; root is used for layout params and is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_numpad and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<LayoutNumpadBinding>inflateInternal(inflater, R.layout.layout_numpad, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated view gets no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNumpadBinding>inflateInternal(inflater, R.layout.layout_numpad, null, false, component);
  }

  public static LayoutNumpadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumpadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against R.layout.layout_numpad; the cast holds only if view
    // was inflated from that layout.
    return (LayoutNumpadBinding)bind(component, view, R.layout.layout_numpad);
  }
}
