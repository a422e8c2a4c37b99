/*
 * Chooses the concrete ViewDataBinding class for an inflated layout and answers the data binding
 * library's lookups between layout ids, root tags and binding ids. getDataBinder turns an Android
 * layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP and switches on
 * that code. It then compares the root view's tag string with the layout's known tags to pick the
 * default or the landscape binding class, and throws when the tag matches neither. getLayoutId
 * goes the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and are filled once when their
 * class initialises, so instances hold no state of their own.
 */
package com.melnofen.transact.android.v2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnofen.transact.android.v2.databinding.ActivityBaseBindingImpl;
import com.melnofen.transact.android.v2.databinding.ActivityWidgetConfigurationBindingImpl;
import com.melnofen.transact.android.v2.databinding.CardErrorStateBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAccountDetailBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAccountsBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAddEmailBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAddMoneyBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAddMoneyBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAddPaymentMethodBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAmountInputBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentAmountInputBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentBarcodeBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentBarcodeBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentBoardPlanBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentCampusIdDetailBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentCampusIdDetailBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentCardManagementBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChangePasswordBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChangePinBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChooseInstitutionBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChoosePaymentMethodBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChoosePortalBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChooseSamsungDeviceBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentChooseWalletDialogBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentCredentialSharingModalBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentCredentialSharingModalBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentDepositDetailBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentDownloadAuthenticatorBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentDownloadAuthenticatorBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.FragmentIntroBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentLoginBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentLoginSamlBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentLowBalanceAlertsBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentLowBalanceConfigurationBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentManageAccountBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentOpenAuthenticatorBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentPaymentMethodsBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentPortalTabsBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentSubmitPhotoBindingImpl;
import com.melnofen.transact.android.v2.databinding.FragmentTotpCodeEntryBindingImpl;
import com.melnofen.transact.android.v2.databinding.LayoutNumpadBindingImpl;
import com.melnofen.transact.android.v2.databinding.LayoutReviewDepositBindingImpl;
import com.melnofen.transact.android.v2.databinding.LayoutReviewDepositBindingLandImpl;
import com.melnofen.transact.android.v2.databinding.LayoutTermsModalBindingImpl;
import com.melnofen.transact.android.v2.databinding.ViewFullScreenModalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. It only recognises the layouts listed in
 * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, and collectDependencies supplies one further
 * mapper. Adding a data-bound layout means touching four places in step: a new LAYOUT_ constant,
 * its put in the static block, a switch case in getDataBinder, and one tag entry per variant in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 38 and never use 0. SparseIntArray.get returns 0 for a key it lacks,
   * so 0 is reserved to mean "not a layout of this module" in the check inside getDataBinder. Each
   * code must be unique and positive. A new layout takes the next free number, 39.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYWIDGETCONFIGURATION = 2;

  private static final int LAYOUT_CARDERRORSTATE = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTS = 5;

  private static final int LAYOUT_FRAGMENTADDEMAIL = 6;

  /**
   * Both fragment_add_money variants share this one code. The portrait and landscape files have
   * the same R.layout id, and the tag, not the code, tells them apart.
   */
  private static final int LAYOUT_FRAGMENTADDMONEY = 7;

  private static final int LAYOUT_FRAGMENTADDPAYMENTMETHOD = 8;

  private static final int LAYOUT_FRAGMENTAMOUNTINPUT = 9;

  private static final int LAYOUT_FRAGMENTBARCODE = 10;

  private static final int LAYOUT_FRAGMENTBOARDPLAN = 11;

  private static final int LAYOUT_FRAGMENTCAMPUSIDDETAIL = 12;

  private static final int LAYOUT_FRAGMENTCARDMANAGEMENT = 13;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTCHANGEPIN = 15;

  private static final int LAYOUT_FRAGMENTCHOOSEINSTITUTION = 16;

  private static final int LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEPORTAL = 18;

  private static final int LAYOUT_FRAGMENTCHOOSESAMSUNGDEVICE = 19;

  private static final int LAYOUT_FRAGMENTCHOOSEWALLETDIALOG = 20;

  private static final int LAYOUT_FRAGMENTCREDENTIALSHARINGMODAL = 21;

  private static final int LAYOUT_FRAGMENTDEPOSITDETAIL = 22;

  private static final int LAYOUT_FRAGMENTDOWNLOADAUTHENTICATOR = 23;

  private static final int LAYOUT_FRAGMENTINTRO = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTLOGINSAML = 26;

  private static final int LAYOUT_FRAGMENTLOWBALANCEALERTS = 27;

  private static final int LAYOUT_FRAGMENTLOWBALANCECONFIGURATION = 28;

  private static final int LAYOUT_FRAGMENTMANAGEACCOUNT = 29;

  private static final int LAYOUT_FRAGMENTOPENAUTHENTICATOR = 30;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 31;

  private static final int LAYOUT_FRAGMENTPORTALTABS = 32;

  private static final int LAYOUT_FRAGMENTSUBMITPHOTO = 33;

  private static final int LAYOUT_FRAGMENTTOTPCODEENTRY = 34;

  private static final int LAYOUT_LAYOUTNUMPAD = 35;

  private static final int LAYOUT_LAYOUTREVIEWDEPOSIT = 36;

  private static final int LAYOUT_LAYOUTTERMSMODAL = 37;

  /**
   * Highest code, and it equals the number of constants, 38. That is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIEWFULLSCREENMODAL = 38;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above. The capacity of 38 is
   * only a starting size, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. There is exactly one entry per layout name, even for layouts with a
    // landscape variant, because both variants resolve to the same resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_configuration, LAYOUT_ACTIVITYWIDGETCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_error_state, LAYOUT_CARDERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts, LAYOUT_FRAGMENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_email, LAYOUT_FRAGMENTADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_money, LAYOUT_FRAGMENTADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment_method, LAYOUT_FRAGMENTADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amount_input, LAYOUT_FRAGMENTAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board_plan, LAYOUT_FRAGMENTBOARDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campus_id_detail, LAYOUT_FRAGMENTCAMPUSIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_management, LAYOUT_FRAGMENTCARDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pin, LAYOUT_FRAGMENTCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_institution, LAYOUT_FRAGMENTCHOOSEINSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_payment_method, LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_portal, LAYOUT_FRAGMENTCHOOSEPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_samsung_device, LAYOUT_FRAGMENTCHOOSESAMSUNGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_wallet_dialog, LAYOUT_FRAGMENTCHOOSEWALLETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credential_sharing_modal, LAYOUT_FRAGMENTCREDENTIALSHARINGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_detail, LAYOUT_FRAGMENTDEPOSITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_authenticator, LAYOUT_FRAGMENTDOWNLOADAUTHENTICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_saml, LAYOUT_FRAGMENTLOGINSAML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_balance_alerts, LAYOUT_FRAGMENTLOWBALANCEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_balance_configuration, LAYOUT_FRAGMENTLOWBALANCECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_account, LAYOUT_FRAGMENTMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_authenticator, LAYOUT_FRAGMENTOPENAUTHENTICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portal_tabs, LAYOUT_FRAGMENTPORTALTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_photo, LAYOUT_FRAGMENTSUBMITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_totp_code_entry, LAYOUT_FRAGMENTTOTPCODEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_numpad, LAYOUT_LAYOUTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_deposit, LAYOUT_LAYOUTREVIEWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms_modal, LAYOUT_LAYOUTTERMSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_screen_modal, LAYOUT_VIEWFULLSCREENMODAL);
  }

  /**
   * Single-root binder lookup. It returns null for layout ids this module does not list, throws
   * when a listed layout's root has no tag or an unexpected tag, and otherwise constructs the
   * matching binding over the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray, never a negative or random code.
    // For example, a layout from another module yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids that are not in the table skip the whole switch and reach the final return null, so they
    // never throw.
    if(localizedLayoutId > 0) {
      // The tag identifies both the layout and its variant folder. For example, a portrait
      // inflation of activity_base carries "layout/activity_base_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be told apart by variant, so this fails
        // loudly with a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Once a code matches a case, the method
      // never falls through to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // simply fails the comparison and leads to the exception below.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // Only the default variant exists for activity_base. A tag such as
          // "layout-land/activity_base_0" therefore ends here, and the message includes the tag
          // that was received.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETCONFIGURATION: {
          if ("layout/activity_widget_configuration_0".equals(tag)) {
            return new ActivityWidgetConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDERRORSTATE: {
          if ("layout/card_error_state_0".equals(tag)) {
            return new CardErrorStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_error_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDETAIL: {
          if ("layout/fragment_account_detail_0".equals(tag)) {
            return new FragmentAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTS: {
          if ("layout/fragment_accounts_0".equals(tag)) {
            return new FragmentAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEMAIL: {
          if ("layout/fragment_add_email_0".equals(tag)) {
            return new FragmentAddEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_email is invalid. Received: " + tag);
        }
        // fragment_add_money has two variants. The default tag builds FragmentAddMoneyBindingImpl,
        // and the landscape tag builds the Land class.
        case  LAYOUT_FRAGMENTADDMONEY: {
          if ("layout/fragment_add_money_0".equals(tag)) {
            return new FragmentAddMoneyBindingImpl(component, view);
          }
          // Worked case: the tag "layout-land/fragment_add_money_0" fails the test above, matches
          // here, and returns FragmentAddMoneyBindingLandImpl. Any other string, for example
          // "layout/fragment_add_money_1", falls through to the throw.
          if ("layout-land/fragment_add_money_0".equals(tag)) {
            return new FragmentAddMoneyBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPAYMENTMETHOD: {
          if ("layout/fragment_add_payment_method_0".equals(tag)) {
            return new FragmentAddPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMOUNTINPUT: {
          // The landscape tag is tested first for this layout, unlike fragment_add_money. The
          // order has no effect, because the two tags are distinct strings and at most one can be
          // equal to the received tag.
          if ("layout-land/fragment_amount_input_0".equals(tag)) {
            return new FragmentAmountInputBindingLandImpl(component, view);
          }
          if ("layout/fragment_amount_input_0".equals(tag)) {
            return new FragmentAmountInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amount_input is invalid. Received: " + tag);
        }
        // Same two-variant shape as fragment_add_money. The default tag is tried first, then
        // "layout-land/fragment_barcode_0".
        case  LAYOUT_FRAGMENTBARCODE: {
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingImpl(component, view);
          }
          if ("layout-land/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARDPLAN: {
          if ("layout/fragment_board_plan_0".equals(tag)) {
            return new FragmentBoardPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board_plan is invalid. Received: " + tag);
        }
        // Two variants, and each maps to its own binding class. Both tags are also registered in
        // InnerLayoutIdLookup, so getLayoutId resolves either tag to the same
        // R.layout.fragment_campus_id_detail.
        case  LAYOUT_FRAGMENTCAMPUSIDDETAIL: {
          if ("layout/fragment_campus_id_detail_0".equals(tag)) {
            return new FragmentCampusIdDetailBindingImpl(component, view);
          }
          if ("layout-land/fragment_campus_id_detail_0".equals(tag)) {
            return new FragmentCampusIdDetailBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_campus_id_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDMANAGEMENT: {
          if ("layout/fragment_card_management_0".equals(tag)) {
            return new FragmentCardManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPIN: {
          if ("layout/fragment_change_pin_0".equals(tag)) {
            return new FragmentChangePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEINSTITUTION: {
          if ("layout/fragment_choose_institution_0".equals(tag)) {
            return new FragmentChooseInstitutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_institution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD: {
          if ("layout/fragment_choose_payment_method_0".equals(tag)) {
            return new FragmentChoosePaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPORTAL: {
          if ("layout/fragment_choose_portal_0".equals(tag)) {
            return new FragmentChoosePortalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_portal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESAMSUNGDEVICE: {
          if ("layout/fragment_choose_samsung_device_0".equals(tag)) {
            return new FragmentChooseSamsungDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_samsung_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEWALLETDIALOG: {
          if ("layout/fragment_choose_wallet_dialog_0".equals(tag)) {
            return new FragmentChooseWalletDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_wallet_dialog is invalid. Received: " + tag);
        }
        // The landscape check comes before the default check, as with fragment_amount_input. The
        // two tags cannot both match.
        case  LAYOUT_FRAGMENTCREDENTIALSHARINGMODAL: {
          if ("layout-land/fragment_credential_sharing_modal_0".equals(tag)) {
            return new FragmentCredentialSharingModalBindingLandImpl(component, view);
          }
          if ("layout/fragment_credential_sharing_modal_0".equals(tag)) {
            return new FragmentCredentialSharingModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credential_sharing_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITDETAIL: {
          if ("layout/fragment_deposit_detail_0".equals(tag)) {
            return new FragmentDepositDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_detail is invalid. Received: " + tag);
        }
        // Two variants with the landscape tag tested first. An unmatched tag throws with the
        // layout name in the message.
        case  LAYOUT_FRAGMENTDOWNLOADAUTHENTICATOR: {
          if ("layout-land/fragment_download_authenticator_0".equals(tag)) {
            return new FragmentDownloadAuthenticatorBindingLandImpl(component, view);
          }
          if ("layout/fragment_download_authenticator_0".equals(tag)) {
            return new FragmentDownloadAuthenticatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_authenticator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSAML: {
          if ("layout/fragment_login_saml_0".equals(tag)) {
            return new FragmentLoginSamlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_saml is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOWBALANCEALERTS: {
          if ("layout/fragment_low_balance_alerts_0".equals(tag)) {
            return new FragmentLowBalanceAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_low_balance_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOWBALANCECONFIGURATION: {
          if ("layout/fragment_low_balance_configuration_0".equals(tag)) {
            return new FragmentLowBalanceConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_low_balance_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEACCOUNT: {
          if ("layout/fragment_manage_account_0".equals(tag)) {
            return new FragmentManageAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENAUTHENTICATOR: {
          if ("layout/fragment_open_authenticator_0".equals(tag)) {
            return new FragmentOpenAuthenticatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_authenticator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if ("layout/fragment_payment_methods_0".equals(tag)) {
            return new FragmentPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTALTABS: {
          if ("layout/fragment_portal_tabs_0".equals(tag)) {
            return new FragmentPortalTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portal_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITPHOTO: {
          if ("layout/fragment_submit_photo_0".equals(tag)) {
            return new FragmentSubmitPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTPCODEENTRY: {
          if ("layout/fragment_totp_code_entry_0".equals(tag)) {
            return new FragmentTotpCodeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_totp_code_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMPAD: {
          if ("layout/layout_numpad_0".equals(tag)) {
            return new LayoutNumpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_numpad is invalid. Received: " + tag);
        }
        // Of the layout_ entries, only layout_review_deposit has a landscape variant. Its two tags
        // select LayoutReviewDepositBindingImpl or LayoutReviewDepositBindingLandImpl.
        case  LAYOUT_LAYOUTREVIEWDEPOSIT: {
          if ("layout/layout_review_deposit_0".equals(tag)) {
            return new LayoutReviewDepositBindingImpl(component, view);
          }
          if ("layout-land/layout_review_deposit_0".equals(tag)) {
            return new LayoutReviewDepositBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTERMSMODAL: {
          if ("layout/layout_terms_modal_0".equals(tag)) {
            return new LayoutTermsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_terms_modal is invalid. Received: " + tag);
        }
        // view_full_screen_modal is the only layout that the multi-root overload below also
        // accepts.
        case  LAYOUT_VIEWFULLSCREENMODAL: {
          if ("layout/view_full_screen_modal_0".equals(tag)) {
            // This binding's constructor takes a View array rather than a single View. The lone
            // root is wrapped in a one-element array, and the same constructor then serves both
            // overloads.
            return new ViewFullScreenModalBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_full_screen_modal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id has no local code. Null tells the caller that this mapper
    // does not handle the layout.
    return null;
  }

  /**
   * Multi-root binder lookup. Only the first view's tag is checked, and only
   * view_full_screen_modal is handled. Any other layout returns null, even when it is listed in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any table lookup
    // or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so unknown ids again give 0 and skip to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the first root only. The remaining views in the array are passed
      // through to the binding without being inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on the first root throws, matching the single-view behaviour, even for
        // layouts that would otherwise return null here.
        throw new RuntimeException("view must have a tag");
      }
      // Only one case exists. For example, R.layout.fragment_intro maps to 24, matches no case,
      // and returns null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWFULLSCREENMODAL: {
          if ("layout/view_full_screen_modal_0".equals(tag)) {
            // The whole array is handed to the binding, not just the first view whose tag was
            // checked.
            return new ViewFullScreenModalBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_full_screen_modal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0 when the tag is null or
   * not registered, the same "not ours" value that the local codes avoid.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the HashMap lookup so that a null tag returns 0 straight away, without
    // consulting the table.
    if (tag == null) {
      return 0;
    }
    // Both variant tags of a layout map to one id. For example, "layout/fragment_barcode_0" and
    // "layout-land/fragment_barcode_0" both yield R.layout.fragment_barcode.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry. An unknown tag such as "layout/unknown_0"
    // returns 0 rather than throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its name through InnerBrLookup. Only id 0 is registered, so every
   * other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is. Null means the id has no registered name.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. It contains exactly one, from the androidx data binding
   * base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance is created on every call, not cached in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. Because it is a nested static class,
   * its static block runs on the first read of sKeys, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 45 entries, one per tag, which is more than the 38 layouts because seven layouts also
     * have a landscape tag. With the default 0.75 load factor, a capacity of 45 rounds to a
     * 64-slot table with a threshold of 48, so all 45 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is "<folder>/<layout>_0", and the folder is "layout" or "layout-land". These
      // strings must match the literals tested in getDataBinder exactly, or getLayoutId and
      // getDataBinder will disagree about a tag.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_widget_configuration_0", R.layout.activity_widget_configuration);
      sKeys.put("layout/card_error_state_0", R.layout.card_error_state);
      sKeys.put("layout/fragment_account_detail_0", R.layout.fragment_account_detail);
      sKeys.put("layout/fragment_accounts_0", R.layout.fragment_accounts);
      sKeys.put("layout/fragment_add_email_0", R.layout.fragment_add_email);
      sKeys.put("layout/fragment_add_money_0", R.layout.fragment_add_money);
      // This is the second key for the same value. Duplicate values are expected, but duplicate
      // keys would silently replace the earlier put.
      sKeys.put("layout-land/fragment_add_money_0", R.layout.fragment_add_money);
      sKeys.put("layout/fragment_add_payment_method_0", R.layout.fragment_add_payment_method);
      sKeys.put("layout-land/fragment_amount_input_0", R.layout.fragment_amount_input);
      sKeys.put("layout/fragment_amount_input_0", R.layout.fragment_amount_input);
      sKeys.put("layout/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout-land/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout/fragment_board_plan_0", R.layout.fragment_board_plan);
      sKeys.put("layout/fragment_campus_id_detail_0", R.layout.fragment_campus_id_detail);
      sKeys.put("layout-land/fragment_campus_id_detail_0", R.layout.fragment_campus_id_detail);
      sKeys.put("layout/fragment_card_management_0", R.layout.fragment_card_management);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_pin_0", R.layout.fragment_change_pin);
      sKeys.put("layout/fragment_choose_institution_0", R.layout.fragment_choose_institution);
      sKeys.put("layout/fragment_choose_payment_method_0", R.layout.fragment_choose_payment_method);
      sKeys.put("layout/fragment_choose_portal_0", R.layout.fragment_choose_portal);
      sKeys.put("layout/fragment_choose_samsung_device_0", R.layout.fragment_choose_samsung_device);
      sKeys.put("layout/fragment_choose_wallet_dialog_0", R.layout.fragment_choose_wallet_dialog);
      sKeys.put("layout-land/fragment_credential_sharing_modal_0", R.layout.fragment_credential_sharing_modal);
      sKeys.put("layout/fragment_credential_sharing_modal_0", R.layout.fragment_credential_sharing_modal);
      sKeys.put("layout/fragment_deposit_detail_0", R.layout.fragment_deposit_detail);
      sKeys.put("layout-land/fragment_download_authenticator_0", R.layout.fragment_download_authenticator);
      sKeys.put("layout/fragment_download_authenticator_0", R.layout.fragment_download_authenticator);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_saml_0", R.layout.fragment_login_saml);
      sKeys.put("layout/fragment_low_balance_alerts_0", R.layout.fragment_low_balance_alerts);
      sKeys.put("layout/fragment_low_balance_configuration_0", R.layout.fragment_low_balance_configuration);
      sKeys.put("layout/fragment_manage_account_0", R.layout.fragment_manage_account);
      sKeys.put("layout/fragment_open_authenticator_0", R.layout.fragment_open_authenticator);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_portal_tabs_0", R.layout.fragment_portal_tabs);
      sKeys.put("layout/fragment_submit_photo_0", R.layout.fragment_submit_photo);
      sKeys.put("layout/fragment_totp_code_entry_0", R.layout.fragment_totp_code_entry);
      sKeys.put("layout/layout_numpad_0", R.layout.layout_numpad);
      sKeys.put("layout/layout_review_deposit_0", R.layout.layout_review_deposit);
      sKeys.put("layout-land/layout_review_deposit_0", R.layout.layout_review_deposit);
      sKeys.put("layout/layout_terms_modal_0", R.layout.layout_terms_modal);
      sKeys.put("layout/view_full_screen_modal_0", R.layout.view_full_screen_modal);
    }

    /**
     * The private constructor stops instantiation. The class is only a holder for its static
     * table.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds the numeric-id-to-name table read by convertBrIdToString. It has the same lazy static
   * initialisation as InnerLayoutIdLookup.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 because exactly one entry is put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only registered id. convertBrIdToString(0) returns "_all", and any other id
      // returns null.
      sKeys.put(0, "_all");
    }

    /**
     * Not instantiable. Only its static sKeys field is used.
     */
    private InnerBrLookup() {}
  }
}
