/*
 * Gives typed access to a button layout made of a BrandedProgressSpinner and a text label. inflate
 * puts the layout's views into the caller's parent and binds that parent as the root. bind finds
 * the spinner first and then the label, and throws with the resource name of whichever one is
 * missing first.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;

public final class ViewBrandedProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as the BrandedProgressSpinner type, so the lookup below succeeds only if the view found
   * under this ID is of that type.
   */
  @NonNull
  public final BrandedProgressSpinner brandedProgressButtonProgress;

  @NonNull
  public final TextView brandedProgressButtonText;

  private ViewBrandedProgressButtonBinding(@NonNull View rootView,
      @NonNull BrandedProgressSpinner brandedProgressButtonProgress,
      @NonNull TextView brandedProgressButtonText) {
    this.rootView = rootView;
    this.brandedProgressButtonProgress = brandedProgressButtonProgress;
    this.brandedProgressButtonText = brandedProgressButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandedProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are merged into parent, parent doubles as the root passed to bind.
    inflater.inflate(R.layout.view_branded_progress_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandedProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block; a successful pass returns from
    // inside it, so that code runs only on failure.
    missingId: {
      id = R.id.brandedProgressButtonProgress;
      BrandedProgressSpinner brandedProgressButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (brandedProgressButtonProgress == null) {
        break missingId;
      }

      id = R.id.brandedProgressButtonText;
      TextView brandedProgressButtonText = ViewBindings.findChildViewById(rootView, id);
      if (brandedProgressButtonText == null) {
        break missingId;
      }

      return new ViewBrandedProgressButtonBinding(rootView, brandedProgressButtonProgress,
          brandedProgressButtonText);
    }
    // Example: with the spinner present but the label absent, id is R.id.brandedProgressButtonText
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
