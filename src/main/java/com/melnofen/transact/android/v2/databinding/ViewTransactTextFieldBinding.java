/*
 * Binds a text-field layout made of a background view, an error text view, and a Material
 * TextInputLayout with its TextInputEditText. inflate attaches the layout's views to the supplied
 * parent and binds against it, so getRoot returns that parent. bind works on any view whose
 * descendants carry the four ids; the first id missing ends the lookups and is reported by
 * resource name in a NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewTransactTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View inputBackground;

  @NonNull
  public final TextView inputError;

  /**
   * Both the edit text and its enclosing layout are kept, and the layout is found by its own id
   * rather than through the edit text's parent.
   */
  @NonNull
  public final TextInputEditText transactEditText;

  @NonNull
  public final TextInputLayout transactInputLayout;

  private ViewTransactTextFieldBinding(@NonNull View rootView, @NonNull View inputBackground,
      @NonNull TextView inputError, @NonNull TextInputEditText transactEditText,
      @NonNull TextInputLayout transactInputLayout) {
    this.rootView = rootView;
    this.inputBackground = inputBackground;
    this.inputError = inputError;
    this.transactEditText = transactEditText;
    this.transactInputLayout = transactInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, and the parent is needed both to inflate
    // into and to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_transact_text_field, parent);
    // Binding against parent means getRoot returns the caller's container, not a view created
    // here.
    return bind(parent);
  }

  @NonNull
  public static ViewTransactTextFieldBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Each lookup searches only below rootView, so a view whose id is on the root itself would not
    // be found.
    missingId: {
      id = R.id.inputBackground;
      View inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.inputError;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.transactEditText;
      TextInputEditText transactEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactEditText == null) {
        break missingId;
      }

      id = R.id.transactInputLayout;
      TextInputLayout transactInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactInputLayout == null) {
        break missingId;
      }

      return new ViewTransactTextFieldBinding(rootView, inputBackground, inputError,
          transactEditText, transactInputLayout);
    }
    // This runs only after a break; for example, a missing inputError gives a message ending in
    // ':id/inputError'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
