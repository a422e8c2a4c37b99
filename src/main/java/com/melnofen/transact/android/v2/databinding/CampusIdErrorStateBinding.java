/*
 * Binds the campus_id_error_state layout: a LinearLayout root with a message TextView and a retry
 * TextView. inflate produces the view tree and passes its root to bind, which requires both
 * children and throws with the resource name of the first it cannot find.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class CampusIdErrorStateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campusIdErrorMessage;

  @NonNull
  public final TextView campusIdErrorRetry;

  private CampusIdErrorStateBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView campusIdErrorMessage, @NonNull TextView campusIdErrorRetry) {
    this.rootView = rootView;
    this.campusIdErrorMessage = campusIdErrorMessage;
    this.campusIdErrorRetry = campusIdErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusIdErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusIdErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root; attaching happens afterwards through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.campus_id_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusIdErrorStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The message is looked up before retry; if both are absent the error names
      // campusIdErrorMessage, because the block exits at the first failed check.
      id = R.id.campusIdErrorMessage;
      TextView campusIdErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (campusIdErrorMessage == null) {
        break missingId;
      }

      id = R.id.campusIdErrorRetry;
      TextView campusIdErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (campusIdErrorRetry == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after both lookups succeeded, so a root of the wrong
      // type shows up as a ClassCastException rather than a missing-view error.
      return new CampusIdErrorStateBinding((LinearLayout) rootView, campusIdErrorMessage,
          campusIdErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
