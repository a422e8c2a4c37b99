/*
 * Gives typed access to every view of the campus ID card: avatar and title with their loading
 * skeletons, status and expiration text, error and progress sections, and wallet actions. inflate
 * merges the layout into the caller's parent and binds that parent as the root. bind looks up 18
 * child IDs in a fixed order, wraps the error section in its own binding, and hands all of them to
 * the constructor. The first ID it cannot find aborts the whole bind with an exception naming that
 * ID, so callers never receive a partly filled binding.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner;
import com.melnofen.transact.android.v2.ui.view.SkeletonView;

public final class ViewCampusIdCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addToGpay;

  @NonNull
  public final ImageView campusIdAvatar;

  /**
   * Shown in place of the avatar image while it loads; campusIdTitleSkeleton plays the same part
   * for the title.
   */
  @NonNull
  public final SkeletonView campusIdAvatarSkeleton;

  @NonNull
  public final ConstraintLayout campusIdCardConstraintLayout;

  @NonNull
  public final TextView campusIdDetail;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the error section's own
   * children through it.
   */
  @NonNull
  public final CampusIdErrorStateBinding campusIdError;

  @NonNull
  public final TextView campusIdExpirationText;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so hiding
   * or showing it affects several views of the card together.
   */
  @NonNull
  public final Group campusIdInfoGroup;

  @NonNull
  public final TextView campusIdMoreInformation;

  @NonNull
  public final BrandedProgressSpinner campusIdProgress;

  @NonNull
  public final ConstraintLayout campusIdSkeletonViews;

  @NonNull
  public final ImageView campusIdStatus;

  @NonNull
  public final TextView campusIdStatusText;

  @NonNull
  public final TextView campusIdTitle;

  @NonNull
  public final LinearLayout campusIdTitleContainer;

  @NonNull
  public final SkeletonView campusIdTitleSkeleton;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier campusIdTopRightAffordanceBarrier;

  @NonNull
  public final ConstraintLayout campusIdViewInWallet;

  private ViewCampusIdCardBinding(@NonNull View rootView, @NonNull TextView addToGpay,
      @NonNull ImageView campusIdAvatar, @NonNull SkeletonView campusIdAvatarSkeleton,
      @NonNull ConstraintLayout campusIdCardConstraintLayout,
      @NonNull TextView campusIdDetail, @NonNull CampusIdErrorStateBinding campusIdError,
      @NonNull TextView campusIdExpirationText, @NonNull Group campusIdInfoGroup,
      @NonNull TextView campusIdMoreInformation,
      @NonNull BrandedProgressSpinner campusIdProgress,
      @NonNull ConstraintLayout campusIdSkeletonViews, @NonNull ImageView campusIdStatus,
      @NonNull TextView campusIdStatusText, @NonNull TextView campusIdTitle,
      @NonNull LinearLayout campusIdTitleContainer,
      @NonNull SkeletonView campusIdTitleSkeleton,
      @NonNull Barrier campusIdTopRightAffordanceBarrier,
      @NonNull ConstraintLayout campusIdViewInWallet) {
    this.rootView = rootView;
    this.addToGpay = addToGpay;
    this.campusIdAvatar = campusIdAvatar;
    this.campusIdAvatarSkeleton = campusIdAvatarSkeleton;
    this.campusIdCardConstraintLayout = campusIdCardConstraintLayout;
    this.campusIdDetail = campusIdDetail;
    this.campusIdError = campusIdError;
    this.campusIdExpirationText = campusIdExpirationText;
    this.campusIdInfoGroup = campusIdInfoGroup;
    this.campusIdMoreInformation = campusIdMoreInformation;
    this.campusIdProgress = campusIdProgress;
    this.campusIdSkeletonViews = campusIdSkeletonViews;
    this.campusIdStatus = campusIdStatus;
    this.campusIdStatusText = campusIdStatusText;
    this.campusIdTitle = campusIdTitle;
    this.campusIdTitleContainer = campusIdTitleContainer;
    this.campusIdTitleSkeleton = campusIdTitleSkeleton;
    this.campusIdTopRightAffordanceBarrier = campusIdTopRightAffordanceBarrier;
    this.campusIdViewInWallet = campusIdViewInWallet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampusIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached straight into parent, so parent is the view passed on to
    // bind and becomes the root.
    inflater.inflate(R.layout.view_campus_id_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCampusIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so at any break id holds the ID that was not
    // found.
    missingId: {
      id = R.id.addToGpay;
      TextView addToGpay = ViewBindings.findChildViewById(rootView, id);
      if (addToGpay == null) {
        break missingId;
      }

      id = R.id.campusIdAvatar;
      ImageView campusIdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (campusIdAvatar == null) {
        break missingId;
      }

      id = R.id.campusIdAvatarSkeleton;
      SkeletonView campusIdAvatarSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (campusIdAvatarSkeleton == null) {
        break missingId;
      }

      id = R.id.campusIdCardConstraintLayout;
      ConstraintLayout campusIdCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (campusIdCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.campusIdDetail;
      TextView campusIdDetail = ViewBindings.findChildViewById(rootView, id);
      if (campusIdDetail == null) {
        break missingId;
      }

      id = R.id.campusIdError;
      View campusIdError = ViewBindings.findChildViewById(rootView, id);
      if (campusIdError == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is simply dropped, because the method throws
      // before any object is built.
      CampusIdErrorStateBinding binding_campusIdError = CampusIdErrorStateBinding.bind(campusIdError);

      id = R.id.campusIdExpirationText;
      TextView campusIdExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (campusIdExpirationText == null) {
        break missingId;
      }

      id = R.id.campusIdInfoGroup;
      // Group and Barrier are View subclasses, so they are found by ID like any other child even
      // though they draw nothing.
      Group campusIdInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (campusIdInfoGroup == null) {
        break missingId;
      }

      id = R.id.campusIdMoreInformation;
      TextView campusIdMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (campusIdMoreInformation == null) {
        break missingId;
      }

      id = R.id.campusIdProgress;
      BrandedProgressSpinner campusIdProgress = ViewBindings.findChildViewById(rootView, id);
      if (campusIdProgress == null) {
        break missingId;
      }

      id = R.id.campusIdSkeletonViews;
      ConstraintLayout campusIdSkeletonViews = ViewBindings.findChildViewById(rootView, id);
      if (campusIdSkeletonViews == null) {
        break missingId;
      }

      id = R.id.campusIdStatus;
      ImageView campusIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (campusIdStatus == null) {
        break missingId;
      }

      id = R.id.campusIdStatusText;
      TextView campusIdStatusText = ViewBindings.findChildViewById(rootView, id);
      if (campusIdStatusText == null) {
        break missingId;
      }

      id = R.id.campusIdTitle;
      TextView campusIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (campusIdTitle == null) {
        break missingId;
      }

      id = R.id.campusIdTitleContainer;
      LinearLayout campusIdTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (campusIdTitleContainer == null) {
        break missingId;
      }

      id = R.id.campusIdTitleSkeleton;
      SkeletonView campusIdTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (campusIdTitleSkeleton == null) {
        break missingId;
      }

      // The lookup is typed, so a view with this ID that is not a Barrier is not accepted here.
      id = R.id.campusIdTopRightAffordanceBarrier;
      Barrier campusIdTopRightAffordanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (campusIdTopRightAffordanceBarrier == null) {
        break missingId;
      }

      id = R.id.campusIdViewInWallet;
      ConstraintLayout campusIdViewInWallet = ViewBindings.findChildViewById(rootView, id);
      if (campusIdViewInWallet == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups above; the error section
      // is passed as its binding, not as the raw view.
      return new ViewCampusIdCardBinding(rootView, addToGpay, campusIdAvatar, campusIdAvatarSkeleton,
          campusIdCardConstraintLayout, campusIdDetail, binding_campusIdError, campusIdExpirationText,
          campusIdInfoGroup, campusIdMoreInformation, campusIdProgress, campusIdSkeletonViews,
          campusIdStatus, campusIdStatusText, campusIdTitle, campusIdTitleContainer,
          campusIdTitleSkeleton, campusIdTopRightAffordanceBarrier, campusIdViewInWallet);
    }
    // Example: if campusIdDetail is absent, the first four lookups succeed, id is
    // R.id.campusIdDetail at the break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
