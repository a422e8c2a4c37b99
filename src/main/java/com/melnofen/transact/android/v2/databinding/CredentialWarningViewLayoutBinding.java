/*
 * Binds the credential_warning_view_layout, which is inflated straight into a caller-supplied
 * parent. That parent becomes the root, and bind finds two background Views and a student
 * ImageView inside it, throwing with the first missing ID. There is no overload that inflates
 * without a container.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class CredentialWarningViewLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View pulsingBackground;

  @NonNull
  public final View secondPulsingBackground;

  @NonNull
  public final ImageView studentImageView;

  private CredentialWarningViewLayoutBinding(@NonNull View rootView,
                                             @NonNull View pulsingBackground, @NonNull View secondPulsingBackground,
                                             @NonNull ImageView studentImageView) {
    this.rootView = rootView;
    this.pulsingBackground = pulsingBackground;
    this.secondPulsingBackground = secondPulsingBackground;
    this.studentImageView = studentImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialWarningViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the layout's views are placed directly into it; null fails
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.credential_warning_view_layout, parent);
    // bind receives the parent, not a separately inflated root, so getRoot returns the container
    // and the lookups search within it.
    return bind(parent);
  }

  @NonNull
  public static CredentialWarningViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order is pulsingBackground, then secondPulsingBackground, then studentImageView. For
      // example, with the first present and the second absent, id is secondPulsingBackground when
      // the block exits and the message names it.
      id = R.id.pulsingBackground;
      View pulsingBackground = ViewBindings.findChildViewById(rootView, id);
      if (pulsingBackground == null) {
        break missingId;
      }

      id = R.id.secondPulsingBackground;
      View secondPulsingBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondPulsingBackground == null) {
        break missingId;
      }

      id = R.id.studentImageView;
      ImageView studentImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentImageView == null) {
        break missingId;
      }

      return new CredentialWarningViewLayoutBinding(rootView, pulsingBackground,
          secondPulsingBackground, studentImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
