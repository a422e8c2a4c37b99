/*
 * Binds the row_institution_inflatable layout, whose root view is an InstitutionRow and which has
 * no exposed children. Both inflate overloads load the layout and hand the root to bind, which
 * checks it for null and casts it.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.InstitutionRow;

public final class RowInstitutionInflatableBinding implements ViewBinding {
  @NonNull
  private final InstitutionRow rootView;

  private RowInstitutionInflatableBinding(@NonNull InstitutionRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InstitutionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstitutionInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added via addView, so parent must then be non-null.
   * Otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static RowInstitutionInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_institution_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstitutionInflatableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowInstitutionInflatableBinding((InstitutionRow) rootView);
  }
}
