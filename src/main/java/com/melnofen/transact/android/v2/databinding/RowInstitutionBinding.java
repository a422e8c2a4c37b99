/*
 * Binds the institution row views, a divider and a name text, which row_institution adds into a
 * caller-supplied parent. inflate inflates straight into that parent and binds the parent itself,
 * so the binding's root is the parent view. bind looks up the divider and then the name. The first
 * one not found ends binding with a NullPointerException that carries its resource name.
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

public final class RowInstitutionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View institutionDivider;

  @NonNull
  public final TextView institutionName;

  private RowInstitutionBinding(@NonNull View rootView, @NonNull View institutionDivider,
      @NonNull TextView institutionName) {
    this.rootView = rootView;
    this.institutionDivider = institutionDivider;
    this.institutionName = institutionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the content here, so the children are found by searching parent and
    // the inflate return value is not needed.
    inflater.inflate(R.layout.row_institution, parent);
    return bind(parent);
  }

  @NonNull
  public static RowInstitutionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.institution_divider;
      View institutionDivider = ViewBindings.findChildViewById(rootView, id);
      if (institutionDivider == null) {
        break missingId;
      }

      id = R.id.institution_name;
      TextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      return new RowInstitutionBinding(rootView, institutionDivider, institutionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
