/*
 * Holds typed references to the intro_2 layout: a RelativeLayout root with a center view, a
 * LinearLayout of dots, an ImageView and a title TextView. The two inflate methods build the views
 * from the layout and delegate to bind. bind resolves each child by id and returns the binding
 * only when all four are present; otherwise it throws with the missing id's name.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class Intro2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout introDotContainer;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introScreenTitle;

  private Intro2Binding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull LinearLayout introDotContainer, @NonNull ImageView introImage,
      @NonNull TextView introScreenTitle) {
    this.rootView = rootView;
    this.center = center;
    this.introDotContainer = introDotContainer;
    this.introImage = introImage;
    this.introScreenTitle = introScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Intro2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so no parent layout parameters apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Intro2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Intro2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order center, intro_dot_container, intro_image, intro_screen_title. For
      // example, with both the image and the title absent, only intro_image is reported, because
      // the search stops at the first gap.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.intro_dot_container;
      LinearLayout introDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (introDotContainer == null) {
        break missingId;
      }

      id = R.id.intro_image;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.intro_screen_title;
      TextView introScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (introScreenTitle == null) {
        break missingId;
      }

      return new Intro2Binding((RelativeLayout) rootView, center, introDotContainer, introImage,
          introScreenTitle);
    }
    // getResourceName converts the numeric id left in id by the last assignment into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
