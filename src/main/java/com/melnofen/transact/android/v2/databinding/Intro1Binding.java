/*
 * Binds the intro_1 layout, a RelativeLayout holding a center view, a dot container, an image and
 * a title, to typed fields. inflate creates the views and passes their root to bind, which can
 * equally wrap a root inflated elsewhere. bind checks four ids in a fixed order and stops at the
 * first one absent, reporting it by resource name in a NullPointerException.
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

public final class Intro1Binding implements ViewBinding {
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

  private Intro1Binding(@NonNull RelativeLayout rootView, @NonNull View center,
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
  public static Intro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Intro1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Adding the view by hand instead of passing attachToParent to inflate keeps the returned
    // value the layout root, which bind needs to search.
    View root = inflater.inflate(R.layout.intro_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Intro1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.center;
      // center is taken as a plain View, so any widget type with this id passes; the later lookups
      // are assigned to narrower types and fail with ClassCastException if the widget does not
      // match.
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

      // The root cast runs only after all four children were found, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than a missing-view error.
      return new Intro1Binding((RelativeLayout) rootView, center, introDotContainer, introImage,
          introScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
