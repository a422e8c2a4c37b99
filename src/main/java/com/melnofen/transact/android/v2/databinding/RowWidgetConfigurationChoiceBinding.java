/*
 * Holds the widget configuration choice row, a ConstraintLayout root containing a check image and
 * a text view. Both inflate overloads inflate the layout and hand its root to bind, which can also
 * take a view inflated elsewhere. bind finds the check image first and the text second, throwing
 * with the resource name of the first one missing, so the returned binding always has both fields
 * set.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class RowWidgetConfigurationChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView widgetConfigurationChoiceCheck;

  @NonNull
  public final TextView widgetConfigurationChoiceText;

  private RowWidgetConfigurationChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView widgetConfigurationChoiceCheck,
      @NonNull TextView widgetConfigurationChoiceText) {
    this.rootView = rootView;
    this.widgetConfigurationChoiceCheck = widgetConfigurationChoiceCheck;
    this.widgetConfigurationChoiceText = widgetConfigurationChoiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWidgetConfigurationChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWidgetConfigurationChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the ConstraintLayout root rather than parent.
    // addView then attaches it only on request, and bind still receives the row root.
    View root = inflater.inflate(R.layout.row_widget_configuration_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWidgetConfigurationChoiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is set before each search, so after a break it names the missing view. If the check image
    // exists but the text does not, id is widget_configuration_choice_text.
    missingId: {
      id = R.id.widget_configuration_choice_check;
      ImageView widgetConfigurationChoiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigurationChoiceCheck == null) {
        break missingId;
      }

      id = R.id.widget_configuration_choice_text;
      TextView widgetConfigurationChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigurationChoiceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new RowWidgetConfigurationChoiceBinding((ConstraintLayout) rootView,
          widgetConfigurationChoiceCheck, widgetConfigurationChoiceText);
    }
    // Only reachable through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
