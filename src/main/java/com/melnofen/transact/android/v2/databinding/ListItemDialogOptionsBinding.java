/*
 * Binds list_item_dialog_options, whose FrameLayout root holds one TextView. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and hands it to bind. bind
 * looks up id_option_item_textview and throws a NullPointerException with that ID's resource name
 * if the view is absent.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ListItemDialogOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idOptionItemTextview;

  private ListItemDialogOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idOptionItemTextview) {
    this.rootView = rootView;
    this.idOptionItemTextview = idOptionItemTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout itself; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDialogOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup leaves this ID in id, so the exception below names
      // id_option_item_textview.
      id = R.id.id_option_item_textview;
      TextView idOptionItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (idOptionItemTextview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view whose root is another type throws
      // ClassCastException here.
      return new ListItemDialogOptionsBinding((FrameLayout) rootView, idOptionItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
