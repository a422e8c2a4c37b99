/*
 * Binds the intro_4 layout: a RelativeLayout root with a center view, dot container, image and
 * title, plus an intro_get_started TextView. inflate builds the views and passes the root to bind.
 * bind looks up five ids in order and constructs the binding only if every one is found; otherwise
 * it throws a NullPointerException carrying the first missing id's resource name.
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

public final class Intro4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout introDotContainer;

  @NonNull
  public final TextView introGetStarted;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introScreenTitle;

  private Intro4Binding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull LinearLayout introDotContainer, @NonNull TextView introGetStarted,
      @NonNull ImageView introImage, @NonNull TextView introScreenTitle) {
    this.rootView = rootView;
    this.center = center;
    this.introDotContainer = introDotContainer;
    this.introGetStarted = introGetStarted;
    this.introImage = introImage;
    this.introScreenTitle = introScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Intro4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Intro4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens on the
    // following lines so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.intro_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Intro4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // intro_get_started is checked between the dot container and the image, so if it is missing,
      // intro_image and intro_screen_title are never looked up and the error names
      // intro_get_started.
      id = R.id.intro_get_started;
      TextView introGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (introGetStarted == null) {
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

      // The argument order here must match the constructor's parameter order; the two TextViews,
      // introGetStarted and introScreenTitle, could be swapped without any compile error.
      return new Intro4Binding((RelativeLayout) rootView, center, introDotContainer, introGetStarted,
          introImage, introScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
