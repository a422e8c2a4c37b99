/*
 * Declares the typed view fields for the campus ID detail screen and the static ways to get an
 * instance. The ten fields are final and set only through the constructor, which a subclass calls
 * with views it has cast from its mapped array. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_campus_id_detail, and the non-deprecated
 * ones supply DataBindingUtil's default component. bind adopts a view that is already inflated
 * from that layout. Both subclasses shown fill the fields from the same slots.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

/**
 * Binding for R.layout.fragment_campus_id_detail. Campus ID detail: card number and back-of-card text, wallet row, barcode button and the retire notice.
 */
public abstract class FragmentCampusIdDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView campusIdCardNumber;

  @NonNull
  public final TextView campusIdDetailCardText;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView campusIdDetailPhoneCardNumber;

  @NonNull
  public final TextView campusIdDetailWatchCardNumber;

  @NonNull
  public final TextView campusIdDetailRemove;

  @NonNull
  public final LinearLayout barcodeButtonContainer;

  @NonNull
  public final ConstraintLayout barcodeButtonLayout;

  @NonNull
  public final TextView campusIdShowBarcode;

  @NonNull
  public final LinearLayout idRetireCredentialInfo;

  /**
   * The parameter order is the contract with subclasses. Both subclasses pass slots 1 through 10
   * in this order, so a new view must be added here and in both of them.
   */
  public FragmentCampusIdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView campusIdCardNumber, TextView campusIdDetailCardText, ImageView walletIcon, TextView campusIdDetailPhoneCardNumber, TextView campusIdDetailWatchCardNumber, TextView campusIdDetailRemove, LinearLayout barcodeButtonContainer, ConstraintLayout barcodeButtonLayout, TextView campusIdShowBarcode, LinearLayout idRetireCredentialInfo) {
    // The subclasses shown pass 0 here, because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.campusIdCardNumber = campusIdCardNumber;
    this.campusIdDetailCardText = campusIdDetailCardText;
    this.walletIcon = walletIcon;
    this.campusIdDetailPhoneCardNumber = campusIdDetailPhoneCardNumber;
    this.campusIdDetailWatchCardNumber = campusIdDetailWatchCardNumber;
    this.campusIdDetailRemove = campusIdDetailRemove;
    this.barcodeButtonContainer = barcodeButtonContainer;
    this.barcodeButtonLayout = barcodeButtonLayout;
    this.campusIdShowBarcode = campusIdShowBarcode;
    this.idRetireCredentialInfo = idRetireCredentialInfo;
  }

  @NonNull
  public static FragmentCampusIdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with the default component, so the same inflate path is
    // used either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampusIdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding object, typed as this
    // abstract class.
    return ViewDataBinding.<FragmentCampusIdDetailBinding>inflateInternal(inflater, R.layout.fragment_campus_id_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCampusIdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attach flag this calls the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampusIdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout_ attributes are not applied, so the caller
    // must attach or size the view itself.
    return ViewDataBinding.<FragmentCampusIdDetailBinding>inflateInternal(inflater, R.layout.fragment_campus_id_detail, null, false, component);
  }

  public static FragmentCampusIdDetailBinding bind(@NonNull View view) {
    // bind looks up or creates the binding for a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampusIdDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to come from R.layout.fragment_campus_id_detail. For any other
    // layout the returned binding type would not match.
    return (FragmentCampusIdDetailBinding)bind(component, view, R.layout.fragment_campus_id_detail);
  }
}
