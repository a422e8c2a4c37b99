/*
 * Binds the animated_barcode_student_image_view layout, whose views are inflated straight into a
 * caller-supplied parent. That parent then serves as the root, and bind finds a background View
 * and an ImageView inside it, throwing with the first missing ID.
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

public final class AnimatedBarcodeStudentImageViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View pulsingBackground;

  @NonNull
  public final ImageView studentImageView;

  private AnimatedBarcodeStudentImageViewBinding(@NonNull View rootView,
                                                 @NonNull View pulsingBackground, @NonNull ImageView studentImageView) {
    this.rootView = rootView;
    this.pulsingBackground = pulsingBackground;
    this.studentImageView = studentImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedBarcodeStudentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike most of the bindings there is no standalone inflate: the layout needs a container, so
    // null is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind searches parent rather than a separate
    // layout root, so getRoot returns the container that was passed in.
    inflater.inflate(R.layout.animated_barcode_student_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatedBarcodeStudentImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // pulsingBackground is checked before studentImageView, so if both are absent the error
      // names pulsingBackground.
      id = R.id.pulsingBackground;
      View pulsingBackground = ViewBindings.findChildViewById(rootView, id);
      if (pulsingBackground == null) {
        break missingId;
      }

      id = R.id.studentImageView;
      ImageView studentImageView = ViewBindings.findChildViewById(rootView, id);
      if (studentImageView == null) {
        break missingId;
      }

      return new AnimatedBarcodeStudentImageViewBinding(rootView, pulsingBackground,
          studentImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
