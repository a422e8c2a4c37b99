/*
 * Exposes typed references to every id-bearing view of the barcode screen layout and provides
 * static factories to inflate it or attach to an existing tree. A concrete implementation resolves
 * each view from a slot array and hands them to this constructor in a fixed order. The overloads
 * without a component delegate with the library's default component.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BarcodeAnimatedStudentImageView;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  /**
   * A custom image view type, so code that animates the student image reaches it directly without
   * a cast.
   */
  @NonNull
  public final BarcodeAnimatedStudentImageView animatedStudentImageView;

  @NonNull
  public final TextView barCodeId;

  /**
   * Nullable, so callers must check it before use even though the implementation below fills it
   * from slot 11.
   */
  @Nullable
  public final View barcodeDivider;

  /**
   * Declared non-null, unlike barcodeDivider, so callers may dereference it directly.
   */
  @NonNull
  public final View barcodeDivider2;

  @NonNull
  public final TextView barcodeFooter;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ImageView barcodeInstitutionLogo;

  @NonNull
  public final TextView barcodeTextView;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView dateLabel;

  /**
   * Declared as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView roleTextview;

  @NonNull
  public final TextView studentNameTextview;

  @NonNull
  public final View studentRoleDivider;

  @NonNull
  public final TextView timeLabel;

  /**
   * Nullable because the implementation passes null here; callers must not assume a guideline
   * exists.
   */
  @Nullable
  public final Guideline verticalGuideline;

  /**
   * The argument order must match the implementation's cast order exactly, because the arguments
   * are positional and share types, so swapping two TextViews would still compile.
   */
  public FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeAnimatedStudentImageView animatedStudentImageView, TextView barCodeId,
      View barcodeDivider, View barcodeDivider2, TextView barcodeFooter, ImageView barcodeImage,
      ImageView barcodeInstitutionLogo, TextView barcodeTextView, TextView currentDate,
      TextView currentTime, TextView dateLabel, View headerSeparator, TextView roleTextview,
      TextView studentNameTextview, View studentRoleDivider, TextView timeLabel,
      Guideline verticalGuideline) {
    // The local field count goes to the base class; the implementation passes 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedStudentImageView = animatedStudentImageView;
    this.barCodeId = barCodeId;
    this.barcodeDivider = barcodeDivider;
    this.barcodeDivider2 = barcodeDivider2;
    this.barcodeFooter = barcodeFooter;
    this.barcodeImage = barcodeImage;
    this.barcodeInstitutionLogo = barcodeInstitutionLogo;
    this.barcodeTextView = barcodeTextView;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.dateLabel = dateLabel;
    this.headerSeparator = headerSeparator;
    this.roleTextview = roleTextview;
    this.studentNameTextview = studentNameTextview;
    this.studentRoleDivider = studentRoleDivider;
    this.timeLabel = timeLabel;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_barcode under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id check and cast assume the view is a fragment_barcode root.
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
