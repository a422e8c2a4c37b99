/*
 * Binds the row_account layout, which is inflated straight into a caller-supplied parent rather
 * than into its own root. inflate adds the layout's views to parent and then binds parent itself,
 * so getRoot returns that parent. bind looks up five children by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class RowAccountBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container was bound, not a root from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountRowBalance;

  @NonNull
  public final TextView accountRowDetail;

  @NonNull
  public final View accountRowDivider;

  @NonNull
  public final TextView accountRowTimePeriod;

  @NonNull
  public final TextView accountRowTitle;

  private RowAccountBinding(@NonNull View rootView, @NonNull TextView accountRowBalance,
      @NonNull TextView accountRowDetail, @NonNull View accountRowDivider,
      @NonNull TextView accountRowTimePeriod, @NonNull TextView accountRowTitle) {
    this.rootView = rootView;
    this.accountRowBalance = accountRowBalance;
    this.accountRowDetail = accountRowDetail;
    this.accountRowDivider = accountRowDivider;
    this.accountRowTimePeriod = accountRowTimePeriod;
    this.accountRowTitle = accountRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload, because the views need a container to be added to.
   */
  @NonNull
  public static RowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the name "parent", before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, so bind then finds them as children of parent.
    inflater.inflate(R.layout.row_account, parent);
    return bind(parent);
  }

  @NonNull
  public static RowAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // For example, if only account_row_divider is missing, the first two lookups pass and id stops
    // at R.id.account_row_divider for the message.
    missingId: {
      id = R.id.account_row_balance;
      TextView accountRowBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountRowBalance == null) {
        break missingId;
      }

      id = R.id.account_row_detail;
      TextView accountRowDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountRowDetail == null) {
        break missingId;
      }

      id = R.id.account_row_divider;
      View accountRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountRowDivider == null) {
        break missingId;
      }

      id = R.id.account_row_time_period;
      TextView accountRowTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (accountRowTimePeriod == null) {
        break missingId;
      }

      id = R.id.account_row_title;
      TextView accountRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountRowTitle == null) {
        break missingId;
      }

      return new RowAccountBinding(rootView, accountRowBalance, accountRowDetail,
          accountRowDivider, accountRowTimePeriod, accountRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
