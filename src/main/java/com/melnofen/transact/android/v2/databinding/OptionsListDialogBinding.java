/*
 * Binds options_list_dialog: a RelativeLayout root with a title TextView, a RecyclerView and a
 * second TextView named dialogDeny. inflate creates the layout unattached, adds it to the parent
 * only when attachToParent is true, and passes it to bind. bind checks dialog_deny, dialog_options
 * and dialog_title in that order and throws a NullPointerException naming the first one absent, so
 * a constructed binding holds all three views.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class OptionsListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDeny;

  @NonNull
  public final RecyclerView dialogOptions;

  @NonNull
  public final TextView dialogTitle;

  private OptionsListDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogDeny,
      @NonNull RecyclerView dialogOptions, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogDeny = dialogDeny;
    this.dialogOptions = dialogOptions;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout itself rather than the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.options_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds exactly the
    // ID that was not found.
    missingId: {
      id = R.id.dialog_deny;
      TextView dialogDeny = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeny == null) {
        break missingId;
      }

      id = R.id.dialog_options;
      RecyclerView dialogOptions = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptions == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed; the root cast to RelativeLayout
      // throws ClassCastException for any other root type.
      return new OptionsListDialogBinding((RelativeLayout) rootView, dialogDeny, dialogOptions,
          dialogTitle);
    }
    // getResourceName converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
