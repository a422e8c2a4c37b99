/*
 * Binds the provisioned-wallet layout, whose root is a ConstraintLayout holding user, phone and
 * watch rows plus several included sub-layouts. bind checks the required ids one at a time under
 * the root. Plain views are kept as found, while each included view is passed to its own binding
 * class's bind, so that field holds a nested binding instead of a view. The first id that cannot
 * be found stops the walk with a NullPointerException naming it, so a returned binding has no null
 * view fields. Both inflate overloads create the root and then hand it to bind.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class ViewProvisionedWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view under add_to_phone_row_include, not that view
   * itself; the other Include fields follow the same pattern.
   */
  @NonNull
  public final AddToPhoneRowBinding addToPhoneRowInclude;

  @NonNull
  public final AddToWatchRowBinding addToWatchRowInclude;

  @NonNull
  public final ConstraintLayout expandedLayout;

  @NonNull
  public final PhoneNotSupportedRowBinding phoneNotSupportedRowInclude;

  @NonNull
  public final ConstraintLayout phoneRow;

  @NonNull
  public final ImageView provisionedArrow;

  @NonNull
  public final TextView provisionedMoreInformation;

  @NonNull
  public final ProvisionedPhoneRowBinding provisionedPhoneRowInclude;

  @NonNull
  public final ProvisionedWatchRowBinding provisionedWatchRowInclude;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userRow;

  @NonNull
  public final TextView userState;

  @NonNull
  public final ConstraintLayout userTextDetails;

  /**
   * Set from the root itself in bind, so it refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewExpandedProvisionedWallet;

  @NonNull
  public final WatchNotSupportedRowBinding watchNotSupportedRowInclude;

  @NonNull
  public final ConstraintLayout watchRow;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ViewProvisionedWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToPhoneRowBinding addToPhoneRowInclude,
      @NonNull AddToWatchRowBinding addToWatchRowInclude,
      @NonNull ConstraintLayout expandedLayout,
      @NonNull PhoneNotSupportedRowBinding phoneNotSupportedRowInclude,
      @NonNull ConstraintLayout phoneRow, @NonNull ImageView provisionedArrow,
      @NonNull TextView provisionedMoreInformation,
      @NonNull ProvisionedPhoneRowBinding provisionedPhoneRowInclude,
      @NonNull ProvisionedWatchRowBinding provisionedWatchRowInclude,
      @NonNull ImageView userImage, @NonNull TextView userName, @NonNull ConstraintLayout userRow,
      @NonNull TextView userState, @NonNull ConstraintLayout userTextDetails,
      @NonNull ConstraintLayout viewExpandedProvisionedWallet,
      @NonNull WatchNotSupportedRowBinding watchNotSupportedRowInclude,
      @NonNull ConstraintLayout watchRow) {
    this.rootView = rootView;
    this.addToPhoneRowInclude = addToPhoneRowInclude;
    this.addToWatchRowInclude = addToWatchRowInclude;
    this.expandedLayout = expandedLayout;
    this.phoneNotSupportedRowInclude = phoneNotSupportedRowInclude;
    this.phoneRow = phoneRow;
    this.provisionedArrow = provisionedArrow;
    this.provisionedMoreInformation = provisionedMoreInformation;
    this.provisionedPhoneRowInclude = provisionedPhoneRowInclude;
    this.provisionedWatchRowInclude = provisionedWatchRowInclude;
    this.userImage = userImage;
    this.userName = userName;
    this.userRow = userRow;
    this.userState = userState;
    this.userTextDetails = userTextDetails;
    this.viewExpandedProvisionedWallet = viewExpandedProvisionedWallet;
    this.watchNotSupportedRowInclude = watchNotSupportedRowInclude;
    this.watchRow = watchRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ViewProvisionedWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProvisionedWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater can build layout params from
    // it while the view stays detached. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_provisioned_wallet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProvisionedWalletBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Lookups run in a fixed order, and the block is left at the first miss. When several views
    // are absent, only the earliest in this order is reported; for example, with both phone_row
    // and watch_row missing, the message names phone_row.
    missingId: {
      id = R.id.add_to_phone_row_include;
      View addToPhoneRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (addToPhoneRowInclude == null) {
        break missingId;
      }
      // Here the include is only checked for presence; resolving its inner views is left to
      // AddToPhoneRowBinding.bind.
      AddToPhoneRowBinding binding_addToPhoneRowInclude = AddToPhoneRowBinding.bind(addToPhoneRowInclude);

      id = R.id.add_to_watch_row_include;
      View addToWatchRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (addToWatchRowInclude == null) {
        break missingId;
      }
      AddToWatchRowBinding binding_addToWatchRowInclude = AddToWatchRowBinding.bind(addToWatchRowInclude);

      id = R.id.expanded_layout;
      // A plain child view: it is kept as found, with no nested binding.
      ConstraintLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.phone_not_supported_row_include;
      View phoneNotSupportedRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotSupportedRowInclude == null) {
        break missingId;
      }
      // The same two-step pattern as the other includes: find the included root, then wrap it in
      // its own binding class.
      PhoneNotSupportedRowBinding binding_phoneNotSupportedRowInclude = PhoneNotSupportedRowBinding.bind(phoneNotSupportedRowInclude);

      id = R.id.phone_row;
      ConstraintLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.provisioned_arrow;
      ImageView provisionedArrow = ViewBindings.findChildViewById(rootView, id);
      if (provisionedArrow == null) {
        break missingId;
      }

      id = R.id.provisionedMoreInformation;
      TextView provisionedMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (provisionedMoreInformation == null) {
        break missingId;
      }

      id = R.id.provisioned_phone_row_include;
      View provisionedPhoneRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (provisionedPhoneRowInclude == null) {
        break missingId;
      }
      ProvisionedPhoneRowBinding binding_provisionedPhoneRowInclude = ProvisionedPhoneRowBinding.bind(provisionedPhoneRowInclude);

      id = R.id.provisioned_watch_row_include;
      View provisionedWatchRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (provisionedWatchRowInclude == null) {
        break missingId;
      }
      ProvisionedWatchRowBinding binding_provisionedWatchRowInclude = ProvisionedWatchRowBinding.bind(provisionedWatchRowInclude);

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_row;
      ConstraintLayout userRow = ViewBindings.findChildViewById(rootView, id);
      if (userRow == null) {
        break missingId;
      }

      id = R.id.user_state;
      TextView userState = ViewBindings.findChildViewById(rootView, id);
      if (userState == null) {
        break missingId;
      }

      id = R.id.user_text_details;
      ConstraintLayout userTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (userTextDetails == null) {
        break missingId;
      }

      // This field is the root itself, and findChildViewById only searches below the root, so the
      // root is cast here instead of being looked up. A root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout viewExpandedProvisionedWallet = (ConstraintLayout) rootView;

      id = R.id.watch_not_supported_row_include;
      View watchNotSupportedRowInclude = ViewBindings.findChildViewById(rootView, id);
      if (watchNotSupportedRowInclude == null) {
        break missingId;
      }
      WatchNotSupportedRowBinding binding_watchNotSupportedRowInclude = WatchNotSupportedRowBinding.bind(watchNotSupportedRowInclude);

      id = R.id.watch_row;
      ConstraintLayout watchRow = ViewBindings.findChildViewById(rootView, id);
      if (watchRow == null) {
        break missingId;
      }

      // Nested bindings are passed where the include views were found, and the arguments follow
      // the constructor's parameter order.
      return new ViewProvisionedWalletBinding((ConstraintLayout) rootView,
          binding_addToPhoneRowInclude, binding_addToWatchRowInclude, expandedLayout,
          binding_phoneNotSupportedRowInclude, phoneRow, provisionedArrow,
          provisionedMoreInformation, binding_provisionedPhoneRowInclude,
          binding_provisionedWatchRowInclude, userImage, userName, userRow, userState,
          userTextDetails, viewExpandedProvisionedWallet, binding_watchNotSupportedRowInclude,
          watchRow);
    }
    // This is reached only through a break, and id still holds the id that missed. For example, a
    // missing user_state gives a message ending in ':id/user_state'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
