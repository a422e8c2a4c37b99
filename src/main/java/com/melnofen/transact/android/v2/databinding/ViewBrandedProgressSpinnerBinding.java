/*
 * Gives typed access to the single ProgressBar in the spinner layout. inflate merges the layout
 * into the caller's parent and binds that parent as the root. bind throws with the ID's resource
 * name if the ProgressBar is not found under the root.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ViewBrandedProgressSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar brandedProgress;

  private ViewBrandedProgressSpinnerBinding(@NonNull View rootView,
      @NonNull ProgressBar brandedProgress) {
    this.rootView = rootView;
    this.brandedProgress = brandedProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandedProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_branded_progress_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandedProgressSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID uses the underscore form branded_progress, while the field is
      // brandedProgress.
      id = R.id.branded_progress;
      ProgressBar brandedProgress = ViewBindings.findChildViewById(rootView, id);
      if (brandedProgress == null) {
        break missingId;
      }

      return new ViewBrandedProgressSpinnerBinding(rootView, brandedProgress);
    }
    // This is reached only when the one lookup fails, so the message always names
    // branded_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
