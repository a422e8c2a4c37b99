/*
 * Binds the add-funds toggle row: a ConstraintLayout root holding a switch, two GenericButtonRow
 * entries for amount and payment method, a disabled-state text and two divider views. The inflate
 * overloads load row_lba_add_funds_toggle and delegate to bind, which is also the entry point for
 * an already inflated view. bind resolves all six children by ID before constructing the binding,
 * so a returned object has every field set. Callers then read the fields directly.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.GenericButtonRow;

public final class RowLbaAddFundsToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericButtonRow lbaAutoAddAmount;

  @NonNull
  public final View lbaAutoAddAmountDivider;

  @NonNull
  public final TextView lbaAutoAddDisabledText;

  @NonNull
  public final View lbaAutoAddPaymentDivider;

  @NonNull
  public final GenericButtonRow lbaAutoAddPaymentMethod;

  @NonNull
  public final Switch lbaToggle;

  private RowLbaAddFundsToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericButtonRow lbaAutoAddAmount, @NonNull View lbaAutoAddAmountDivider,
      @NonNull TextView lbaAutoAddDisabledText, @NonNull View lbaAutoAddPaymentDivider,
      @NonNull GenericButtonRow lbaAutoAddPaymentMethod, @NonNull Switch lbaToggle) {
    this.rootView = rootView;
    this.lbaAutoAddAmount = lbaAutoAddAmount;
    this.lbaAutoAddAmountDivider = lbaAutoAddAmountDivider;
    this.lbaAutoAddDisabledText = lbaAutoAddDisabledText;
    this.lbaAutoAddPaymentDivider = lbaAutoAddPaymentDivider;
    this.lbaAutoAddPaymentMethod = lbaAutoAddPaymentMethod;
    this.lbaToggle = lbaToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLbaAddFundsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root parent-based layout params.
   * The later addView attaches it only on request, and then requires a non-null parent.
   */
  @NonNull
  public static RowLbaAddFundsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_lba_add_funds_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLbaAddFundsToggleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    // Lookups run in the order amount, amount divider, disabled text, payment divider, payment
    // method, toggle. For example, if both lbaAutoAddPaymentMethod and lbaToggle are absent, the
    // break at the payment method check leaves id as R.id.lbaAutoAddPaymentMethod, and only that
    // one is reported.
    missingId: {
      id = R.id.lbaAutoAddAmount;
      // findChildViewById returns its result through a generic type. A view with this ID that is
      // not a GenericButtonRow therefore fails with ClassCastException at this assignment rather
      // than returning null.
      GenericButtonRow lbaAutoAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (lbaAutoAddAmount == null) {
        break missingId;
      }

      id = R.id.lbaAutoAddAmountDivider;
      View lbaAutoAddAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (lbaAutoAddAmountDivider == null) {
        break missingId;
      }

      id = R.id.lbaAutoAddDisabledText;
      TextView lbaAutoAddDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (lbaAutoAddDisabledText == null) {
        break missingId;
      }

      id = R.id.lbaAutoAddPaymentDivider;
      View lbaAutoAddPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (lbaAutoAddPaymentDivider == null) {
        break missingId;
      }

      id = R.id.lbaAutoAddPaymentMethod;
      GenericButtonRow lbaAutoAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lbaAutoAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lbaToggle;
      Switch lbaToggle = ViewBindings.findChildViewById(rootView, id);
      if (lbaToggle == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded, but the root itself must still be a
      // ConstraintLayout for the cast to pass.
      return new RowLbaAddFundsToggleBinding((ConstraintLayout) rootView, lbaAutoAddAmount,
          lbaAutoAddAmountDivider, lbaAutoAddDisabledText, lbaAutoAddPaymentDivider,
          lbaAutoAddPaymentMethod, lbaToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
