/*
 * Binds the campus_id_detail_cell layout, a CardView holding phone and watch card-number
 * TextViews, a remove TextView, a Guideline, an ID label, a wallet icon and a wallet type label.
 * inflate builds the tree and hands its root to bind, which finds seven children by ID in a fixed
 * order and stops at the first absent one, reporting its resource name. The CardView root fills
 * two fields.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class CampusIdDetailCellBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campusIdDetailPhoneCardNumber;

  @NonNull
  public final TextView campusIdDetailRemove;

  @NonNull
  public final TextView campusIdDetailWatchCardNumber;

  /**
   * Refers to the same CardView as rootView; bind assigns the cast root to it instead of looking
   * up an ID.
   */
  @NonNull
  public final CardView cardDetails;

  /**
   * A Guideline is a view as well, so a missing one fails bind just like any visible child.
   */
  @NonNull
  public final Guideline cardInfoGuideline;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletTypeLabel;

  private CampusIdDetailCellBinding(@NonNull CardView rootView,
                                    @NonNull TextView campusIdDetailPhoneCardNumber,
                                    @NonNull TextView campusIdDetailRemove,
                                    @NonNull TextView campusIdDetailWatchCardNumber,
                                    @NonNull CardView cardDetails, @NonNull Guideline cardInfoGuideline,
                                    @NonNull TextView idLabel, @NonNull ImageView walletIcon,
                                    @NonNull TextView walletTypeLabel) {
    this.rootView = rootView;
    this.campusIdDetailPhoneCardNumber = campusIdDetailPhoneCardNumber;
    this.campusIdDetailRemove = campusIdDetailRemove;
    this.campusIdDetailWatchCardNumber = campusIdDetailWatchCardNumber;
    this.cardDetails = cardDetails;
    this.cardInfoGuideline = cardInfoGuideline;
    this.idLabel = idLabel;
    this.walletIcon = walletIcon;
    this.walletTypeLabel = walletTypeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusIdDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusIdDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the cell's own CardView; it is added to parent
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.campus_id_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusIdDetailCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The checks run in declaration order and each sets id first, so the thrown message names the
    // earliest missing view. For example, with the remove text present but the watch number
    // absent, id is campusIdDetailWatchCardNumber when the block exits.
    missingId: {
      id = R.id.campusIdDetailPhoneCardNumber;
      TextView campusIdDetailPhoneCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (campusIdDetailPhoneCardNumber == null) {
        break missingId;
      }

      id = R.id.campusIdDetailRemove;
      TextView campusIdDetailRemove = ViewBindings.findChildViewById(rootView, id);
      if (campusIdDetailRemove == null) {
        break missingId;
      }

      id = R.id.campusIdDetailWatchCardNumber;
      TextView campusIdDetailWatchCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (campusIdDetailWatchCardNumber == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the card itself; id is left unchanged and
      // this step cannot take the missing-view path.
      CardView cardDetails = (CardView) rootView;

      id = R.id.card_info_guideline;
      Guideline cardInfoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoGuideline == null) {
        break missingId;
      }

      id = R.id.id_label;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.wallet_type_label;
      TextView walletTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new CampusIdDetailCellBinding((CardView) rootView, campusIdDetailPhoneCardNumber,
          campusIdDetailRemove, campusIdDetailWatchCardNumber, cardDetails, cardInfoGuideline,
          idLabel, walletIcon, walletTypeLabel);
    }
    // Converts the numeric ID into its full resource name so the error text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
