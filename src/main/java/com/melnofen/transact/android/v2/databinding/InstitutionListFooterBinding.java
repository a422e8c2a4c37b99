/*
 * Wraps the institution_list_footer layout, whose root is a LinearLayout, exposing the faq text
 * view, its enclosing faq_button_layout, and the root again as footer. Both inflate overloads pass
 * the new root to bind, which looks up each child by id and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class InstitutionListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ConstraintLayout faqButtonLayout;

  @NonNull
  public final LinearLayout footer;

  private InstitutionListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView faq,
      @NonNull ConstraintLayout faqButtonLayout, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.faq = faq;
    this.faqButtonLayout = faqButtonLayout;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only provides
    // layout parameters and inflate returns the layout root, not the parent, for bind to inspect.
    View root = inflater.inflate(R.layout.institution_list_footer, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionListFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_button_layout;
      ConstraintLayout faqButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonLayout == null) {
        break missingId;
      }

      // footer is the root itself rather than a child lookup, so footer and getRoot() are the same
      // object.
      LinearLayout footer = (LinearLayout) rootView;

      return new InstitutionListFooterBinding((LinearLayout) rootView, faq, faqButtonLayout,
          footer);
    }
    // If faq is found but faq_button_layout is not, id still holds R.id.faq_button_layout, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
