/*
 * Holds the views of one account choice row: a RelativeLayout root with a balance text, a check
 * image and a title text. The inflate overloads load row_choose_account and hand the result to
 * bind. bind finds the three children once and stores them in final fields, so later access needs
 * no lookups. It throws a NullPointerException naming the first absent child, checked in the order
 * balance, check, title.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class RowChooseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountRowBalance;

  @NonNull
  public final ImageView accountRowCheck;

  @NonNull
  public final TextView accountRowTitle;

  private RowChooseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountRowBalance, @NonNull ImageView accountRowCheck,
      @NonNull TextView accountRowTitle) {
    this.rootView = rootView;
    this.accountRowBalance = accountRowBalance;
    this.accountRowCheck = accountRowCheck;
    this.accountRowTitle = accountRowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but never attaches the root itself. Attaching happens through
   * addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RowChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.account_row_balance;
      TextView accountRowBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountRowBalance == null) {
        break missingId;
      }

      id = R.id.account_row_check;
      ImageView accountRowCheck = ViewBindings.findChildViewById(rootView, id);
      if (accountRowCheck == null) {
        break missingId;
      }

      id = R.id.account_row_title;
      TextView accountRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountRowTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type raises
      // ClassCastException here, after all three children were found.
      return new RowChooseAccountBinding((RelativeLayout) rootView, accountRowBalance,
          accountRowCheck, accountRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
