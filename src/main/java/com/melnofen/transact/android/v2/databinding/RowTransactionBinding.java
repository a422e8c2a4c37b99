/*
 * Binds the transaction row layout by inflating it into a caller's parent and then treating that
 * parent as the root for lookups, so getRoot returns the parent rather than a new view. bind
 * resolves ten children in a fixed order: the details, content and progress containers, a skeleton
 * title, the balance text and its container, and the date, detail, status and title texts. It
 * throws at the first child that is absent, naming its resource, so every public field is set on
 * any binding it returns.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.SkeletonView;

public final class RowTransactionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout rowTransactionContentContainer;

  @NonNull
  public final RelativeLayout rowTransactionProgress;

  @NonNull
  public final SkeletonView rowTransactionProgressTitle;

  @NonNull
  public final TextView transactionBalance;

  @NonNull
  public final LinearLayout transactionBalanceContainer;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionDetail;

  @NonNull
  public final TextView transactionStatus;

  @NonNull
  public final TextView transactionTitle;

  private RowTransactionBinding(@NonNull View rootView, @NonNull LinearLayout detailsLayout,
      @NonNull RelativeLayout rowTransactionContentContainer,
      @NonNull RelativeLayout rowTransactionProgress,
      @NonNull SkeletonView rowTransactionProgressTitle, @NonNull TextView transactionBalance,
      @NonNull LinearLayout transactionBalanceContainer, @NonNull TextView transactionDate,
      @NonNull TextView transactionDetail, @NonNull TextView transactionStatus,
      @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.rowTransactionContentContainer = rowTransactionContentContainer;
    this.rowTransactionProgress = rowTransactionProgress;
    this.rowTransactionProgressTitle = rowTransactionProgressTitle;
    this.transactionBalance = transactionBalance;
    this.transactionBalanceContainer = transactionBalanceContainer;
    this.transactionDate = transactionDate;
    this.transactionDetail = transactionDetail;
    this.transactionStatus = transactionStatus;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating because the views are attached to parent and parent then
    // becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate overload attach the views to parent. Its return value is
    // ignored, and bind searches parent directly.
    inflater.inflate(R.layout.row_transaction, parent);
    return bind(parent);
  }

  @NonNull
  public static RowTransactionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The lookups run in the listed order, and id always holds the last one tried. If
    // transaction_date is absent, for example, the checks before it have passed, id is
    // transaction_date, and the detail, status and title views are never searched.
    missingId: {
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.row_transaction_content_container;
      RelativeLayout rowTransactionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowTransactionContentContainer == null) {
        break missingId;
      }

      id = R.id.row_transaction_progress;
      RelativeLayout rowTransactionProgress = ViewBindings.findChildViewById(rootView, id);
      if (rowTransactionProgress == null) {
        break missingId;
      }

      id = R.id.row_transaction_progress_title;
      // findChildViewById is generic, so a view with this id but of another type fails here with
      // ClassCastException rather than at the null check.
      SkeletonView rowTransactionProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTransactionProgressTitle == null) {
        break missingId;
      }

      id = R.id.transaction_balance;
      TextView transactionBalance = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalance == null) {
        break missingId;
      }

      id = R.id.transaction_balance_container;
      LinearLayout transactionBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalanceContainer == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_detail;
      TextView transactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetail == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast because the field is a plain View, so a parent of any
      // type can serve as the root.
      return new RowTransactionBinding(rootView, detailsLayout, rowTransactionContentContainer,
          rowTransactionProgress, rowTransactionProgressTitle, transactionBalance,
          transactionBalanceContainer, transactionDate, transactionDetail, transactionStatus,
          transactionTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
