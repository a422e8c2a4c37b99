/*
 * Wraps an inflated item_lba_config_input view tree, whose root must be a ConstraintLayout, and
 * exposes eight of its child views as final fields so callers need not look them up again. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child id in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. An instance never changes once built, and its fields refer to the
 * one view tree it was bound to.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.google.android.material.button.MaterialButton;

public final class ItemLbaConfigInputBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton lbaConfigAddButton;

  @NonNull
  public final TextView lbaConfigDescText;

  @NonNull
  public final View lbaConfigDivider;

  @NonNull
  public final TextView lbaConfigErrorText;

  @NonNull
  public final EditText lbaConfigInput;

  @NonNull
  public final Barrier lbaConfigInputBarrier;

  @NonNull
  public final ImageView lbaConfigRemoveButton;

  @NonNull
  public final TextView lbaPhoneNumberStateText;

  /**
   * Private, so bind is the only way to build an instance; each view is stored exactly as given,
   * and bind has already ensured none is null.
   */
  private ItemLbaConfigInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton lbaConfigAddButton, @NonNull TextView lbaConfigDescText,
      @NonNull View lbaConfigDivider, @NonNull TextView lbaConfigErrorText,
      @NonNull EditText lbaConfigInput, @NonNull Barrier lbaConfigInputBarrier,
      @NonNull ImageView lbaConfigRemoveButton, @NonNull TextView lbaPhoneNumberStateText) {
    this.rootView = rootView;
    this.lbaConfigAddButton = lbaConfigAddButton;
    this.lbaConfigDescText = lbaConfigDescText;
    this.lbaConfigDivider = lbaConfigDivider;
    this.lbaConfigErrorText = lbaConfigErrorText;
    this.lbaConfigInput = lbaConfigInput;
    this.lbaConfigInputBarrier = lbaConfigInputBarrier;
    this.lbaConfigRemoveButton = lbaConfigRemoveButton;
    this.lbaPhoneNumberStateText = lbaPhoneNumberStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbaConfigInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * params, and it is then added by hand; attachToParent true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ItemLbaConfigInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lba_config_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbaConfigInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.lbaConfigAddButton;
      MaterialButton lbaConfigAddButton = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigAddButton == null) {
        break missingId;
      }

      id = R.id.lbaConfigDescText;
      TextView lbaConfigDescText = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigDescText == null) {
        break missingId;
      }

      id = R.id.lbaConfigDivider;
      View lbaConfigDivider = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigDivider == null) {
        break missingId;
      }

      id = R.id.lbaConfigErrorText;
      TextView lbaConfigErrorText = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigErrorText == null) {
        break missingId;
      }

      id = R.id.lbaConfigInput;
      EditText lbaConfigInput = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigInput == null) {
        break missingId;
      }

      id = R.id.lbaConfigInputBarrier;
      Barrier lbaConfigInputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigInputBarrier == null) {
        break missingId;
      }

      id = R.id.lbaConfigRemoveButton;
      ImageView lbaConfigRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (lbaConfigRemoveButton == null) {
        break missingId;
      }

      id = R.id.lbaPhoneNumberStateText;
      TextView lbaPhoneNumberStateText = ViewBindings.findChildViewById(rootView, id);
      if (lbaPhoneNumberStateText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemLbaConfigInputBinding((ConstraintLayout) rootView, lbaConfigAddButton,
          lbaConfigDescText, lbaConfigDivider, lbaConfigErrorText, lbaConfigInput,
          lbaConfigInputBarrier, lbaConfigRemoveButton, lbaPhoneNumberStateText);
    }
    // Example: if the add button and description text resolve but lbaConfigDivider does not, id is
    // R.id.lbaConfigDivider here, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
