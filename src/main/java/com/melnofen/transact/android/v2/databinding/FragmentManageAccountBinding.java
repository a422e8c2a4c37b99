/*
 * Holds typed references to the thirty-one views of the fragment_manage_account layout, from the
 * backButton, titles and toolbarContainer to the settings rows and the divider Views between them.
 * Instances come from the static inflate overloads, which build a new view tree, or from bind,
 * which wraps an existing one. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. Every field is final and assigned only in the constructor.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.R;

public abstract class FragmentManageAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Typed as MotionLayout, so code can drive its transitions through this field instead of
   * handling a plain ViewGroup.
   */
  @NonNull
  public final MotionLayout container;

  @NonNull
  public final TextView manageAccountLargeTitle;

  @NonNull
  public final TextView manageAccountToolbarTitle;

  @NonNull
  public final ImageView openInNew;

  /**
   * Divider fields such as this one are typed as plain View, so only View methods like
   * setVisibility apply without a cast.
   */
  @NonNull
  public final View privacyPolicyDivider;

  @NonNull
  public final ImageView privacyPolicyOpenInNew;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * A NestedScrollView from androidx.core, not android.widget.ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View settingPaymentMethodsDivider;

  @NonNull
  public final TextView settingsAccountLabel;

  @NonNull
  public final TextView settingsAlertsLabel;

  @NonNull
  public final TextView settingsAppTheme;

  @NonNull
  public final View settingsAppThemeDivider;

  @NonNull
  public final TextView settingsCardManager;

  @NonNull
  public final TextView settingsChangePassword;

  @NonNull
  public final View settingsChangePasswordDivider;

  @NonNull
  public final TextView settingsChangePin;

  @NonNull
  public final View settingsChangePinDivider;

  /**
   * A ConstraintLayout rather than a TextView, so this field has no setText; any text in this row
   * must be set on a child view.
   */
  @NonNull
  public final ConstraintLayout settingsFaq;

  @NonNull
  public final TextView settingsLogout;

  @NonNull
  public final TextView settingsLowBalanceAlerts;

  @NonNull
  public final TextView settingsPaymentMethods;

  @NonNull
  public final ConstraintLayout settingsPrivacyPolicy;

  @NonNull
  public final TextView settingsSecurityLabel;

  @NonNull
  public final TextView settingsSubmitPhoto;

  @NonNull
  public final View settingsSubmitPhotoDivider;

  @NonNull
  public final TextView settingsSupport;

  @NonNull
  public final TextView settingsSwitchAccounts;

  @NonNull
  public final TextView textView;

  /**
   * The AppCompat Toolbar from androidx.appcompat, which is the type
   * AppCompatActivity.setSupportActionBar accepts; an android.widget.Toolbar would not fit there.
   */
  @NonNull
  public final Toolbar toolbarContainer;

  /**
   * View arguments are matched to fields by position, and most share a type: seventeen TextViews,
   * six plain Views and three ImageViews. A View parameter accepts any view at all, so swapping
   * two arguments compiles cleanly but binds the wrong view.
   */
  public FragmentManageAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, MotionLayout container,
      TextView manageAccountLargeTitle, TextView manageAccountToolbarTitle, ImageView openInNew,
      View privacyPolicyDivider, ImageView privacyPolicyOpenInNew, TextView privacyPolicyTextView,
      NestedScrollView scrollView, View settingPaymentMethodsDivider, TextView settingsAccountLabel,
      TextView settingsAlertsLabel, TextView settingsAppTheme, View settingsAppThemeDivider,
      TextView settingsCardManager, TextView settingsChangePassword,
      View settingsChangePasswordDivider, TextView settingsChangePin, View settingsChangePinDivider,
      ConstraintLayout settingsFaq, TextView settingsLogout, TextView settingsLowBalanceAlerts,
      TextView settingsPaymentMethods, ConstraintLayout settingsPrivacyPolicy,
      TextView settingsSecurityLabel, TextView settingsSubmitPhoto,
      View settingsSubmitPhotoDivider, TextView settingsSupport, TextView settingsSwitchAccounts,
      TextView textView, Toolbar toolbarContainer) {
    // The super call comes first, as Java requires; the remaining lines only copy arguments into
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.manageAccountLargeTitle = manageAccountLargeTitle;
    this.manageAccountToolbarTitle = manageAccountToolbarTitle;
    this.openInNew = openInNew;
    this.privacyPolicyDivider = privacyPolicyDivider;
    this.privacyPolicyOpenInNew = privacyPolicyOpenInNew;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.scrollView = scrollView;
    this.settingPaymentMethodsDivider = settingPaymentMethodsDivider;
    this.settingsAccountLabel = settingsAccountLabel;
    this.settingsAlertsLabel = settingsAlertsLabel;
    this.settingsAppTheme = settingsAppTheme;
    this.settingsAppThemeDivider = settingsAppThemeDivider;
    this.settingsCardManager = settingsCardManager;
    this.settingsChangePassword = settingsChangePassword;
    this.settingsChangePasswordDivider = settingsChangePasswordDivider;
    this.settingsChangePin = settingsChangePin;
    this.settingsChangePinDivider = settingsChangePinDivider;
    this.settingsFaq = settingsFaq;
    this.settingsLogout = settingsLogout;
    this.settingsLowBalanceAlerts = settingsLowBalanceAlerts;
    this.settingsPaymentMethods = settingsPaymentMethods;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsSecurityLabel = settingsSecurityLabel;
    this.settingsSubmitPhoto = settingsSubmitPhoto;
    this.settingsSubmitPhotoDivider = settingsSubmitPhotoDivider;
    this.settingsSupport = settingsSupport;
    this.settingsSwitchAccounts = settingsSwitchAccounts;
    this.textView = textView;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater; pass false when the caller or a
    // FragmentManager attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the matching
    // binding.
    return ViewDataBinding.<FragmentManageAccountBinding>inflateInternal(inflater, R.layout.fragment_manage_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null root and attachToRoot false, through the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageAccountBinding>inflateInternal(inflater, R.layout.fragment_manage_account, null, false, component);
  }

  public static FragmentManageAccountBinding bind(@NonNull View view) {
    // Wraps views that already exist and inflates nothing, so the view should be the root of a
    // tree built from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library hands back a ViewDataBinding, which is cast to this type.
    return (FragmentManageAccountBinding)bind(component, view, R.layout.fragment_manage_account);
  }
}
