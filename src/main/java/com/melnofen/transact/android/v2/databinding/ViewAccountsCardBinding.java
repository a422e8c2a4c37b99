/*
 * Gives typed access to the views of the accounts card layout, so callers never look children up
 * by ID themselves. inflate adds the layout's views directly into the caller's parent and then
 * binds that same parent, so the parent becomes the binding's root. bind checks the expected IDs
 * one by one in a fixed order and stops at the first one it cannot find. The error section and the
 * skeleton row are each wrapped in their own binding class.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ViewAccountsCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountsAddMoney;

  @NonNull
  public final CardErrorStateBinding accountsError;

  @NonNull
  public final LinearLayout accountsRowContainer;

  @NonNull
  public final RowAccountSkeletonBinding accountsSkeleton;

  private ViewAccountsCardBinding(@NonNull View rootView, @NonNull TextView accountsAddMoney,
      @NonNull CardErrorStateBinding accountsError,
      @NonNull LinearLayout accountsRowContainer,
      @NonNull RowAccountSkeletonBinding accountsSkeleton) {
    this.rootView = rootView;
    this.accountsAddMoney = accountsAddMoney;
    this.accountsError = accountsError;
    this.accountsRowContainer = accountsRowContainer;
    this.accountsSkeleton = accountsSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test fails fast and
    // names the argument instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent,
    // which is why parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.view_accounts_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountsCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block early lets the code after
    // it name exactly the view that was missing.
    missingId: {
      id = R.id.accountsAddMoney;
      TextView accountsAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (accountsAddMoney == null) {
        break missingId;
      }

      id = R.id.accountsError;
      View accountsError = ViewBindings.findChildViewById(rootView, id);
      if (accountsError == null) {
        break missingId;
      }
      // This is reached only after the null check above, so the nested binding always receives a
      // real view.
      CardErrorStateBinding binding_accountsError = CardErrorStateBinding.bind(accountsError);

      id = R.id.accountsRowContainer;
      LinearLayout accountsRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountsRowContainer == null) {
        break missingId;
      }

      id = R.id.accountsSkeleton;
      View accountsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountsSkeleton == null) {
        break missingId;
      }
      RowAccountSkeletonBinding binding_accountsSkeleton = RowAccountSkeletonBinding.bind(accountsSkeleton);

      return new ViewAccountsCardBinding(rootView, accountsAddMoney, binding_accountsError,
          accountsRowContainer, binding_accountsSkeleton);
    }
    // Example: if accountsRowContainer is absent, id still equals R.id.accountsRowContainer here,
    // so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
