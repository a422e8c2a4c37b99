/*
 * Binds the generic button row by finding its button and two text views below a given root, and
 * stops at the first one that is absent. inflate adds the layout's views straight into the parent
 * and then binds against that parent, so getRoot returns the parent rather than a new view. bind
 * can also be called on a hierarchy that was inflated elsewhere.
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
import com.google.android.material.button.MaterialButton;

public final class ViewGenericButtonRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton genericRowButton;

  @NonNull
  public final TextView genericRowSubtext;

  @NonNull
  public final TextView genericRowText;

  private ViewGenericButtonRowBinding(@NonNull View rootView,
      @NonNull MaterialButton genericRowButton, @NonNull TextView genericRowSubtext,
      @NonNull TextView genericRowText) {
    this.rootView = rootView;
    this.genericRowButton = genericRowButton;
    this.genericRowSubtext = genericRowSubtext;
    this.genericRowText = genericRowText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before anything is
    // inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to a non-null parent, which is why the lookups
    // in bind search under parent.
    inflater.inflate(R.layout.view_generic_button_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenericButtonRowBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return. If rootView is not a
    // ViewGroup, findChildViewById misses every time, so the first id, genericRowButton, is the
    // one reported.
    missingId: {
      id = R.id.genericRowButton;
      MaterialButton genericRowButton = ViewBindings.findChildViewById(rootView, id);
      if (genericRowButton == null) {
        break missingId;
      }

      id = R.id.genericRowSubtext;
      TextView genericRowSubtext = ViewBindings.findChildViewById(rootView, id);
      if (genericRowSubtext == null) {
        break missingId;
      }

      id = R.id.genericRowText;
      TextView genericRowText = ViewBindings.findChildViewById(rootView, id);
      if (genericRowText == null) {
        break missingId;
      }

      return new ViewGenericButtonRowBinding(rootView, genericRowButton, genericRowSubtext,
          genericRowText);
    }
    // getResourceName gives the package:type/entry form, so a missing genericRowText yields a
    // message ending in ':id/genericRowText'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
