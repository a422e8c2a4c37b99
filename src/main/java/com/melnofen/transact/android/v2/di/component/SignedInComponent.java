/*
 * Declares the Dagger subcomponent for signed-in screens, created through
 * ActivityComponent.signedInComponent with a SignedInModule. It merges FragmentModule and
 * SignedInModule bindings with those inherited from the activity and app graphs, and injects
 * SignedInActivity plus the fragments listed here. FragmentModule is also installed in the sibling
 * FragmentComponent, so its bindings exist in both graphs. Even so, a fragment type must be
 * injected through whichever component declares its overload.
 */
package com.melnofen.transact.android.v2.di.component;

import com.melnofen.transact.android.v2.di.module.FragmentModule;
import com.melnofen.transact.android.v2.di.module.SignedInModule;
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity;
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment;
import com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment;
import com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment;
import com.melnofen.transact.android.v2.ui.fragment.AddPaymentMethodFragment;
import com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment;
import com.melnofen.transact.android.v2.ui.fragment.BarcodeFragment;
import com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment;
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.CardManagementFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChangePasswordFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChangePinFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePaymentMethodFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChooseWalletDialogFragment;
import com.melnofen.transact.android.v2.ui.fragment.CredentialSharingModalFragment;
import com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceAlertsFragment;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceConfigurationFragment;
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment;
import com.melnofen.transact.android.v2.ui.fragment.PaymentMethodsFragment;
import com.melnofen.transact.android.v2.ui.fragment.SelectDeviceTypeFragment;
import com.melnofen.transact.android.v2.ui.fragment.SignedInFragment;
import com.melnofen.transact.android.v2.ui.fragment.SubmitPhotoFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {FragmentModule.class, SignedInModule.class})
public interface SignedInComponent {

    // The activity is injected here rather than through ActivityComponent, so it can receive
    // bindings that only SignedInModule supplies.
    void inject(SignedInActivity signedInActivity);

    // As with other base-type overloads, this fills only SignedInFragment's own fields when given
    // a subclass.
    void inject(SignedInFragment signedInFragment);

    // Each overload below stands alone; their order has no effect on how Dagger matches them.
    void inject(AccountsFragment accountsFragment);

    void inject(PaymentMethodsFragment paymentMethodsFragment);

    void inject(AddPaymentMethodFragment addPaymentMethodFragment);

    void inject(ChoosePaymentMethodFragment choosePaymentMethodFragment);

    void inject(ChooseWalletDialogFragment chooseWalletDialogFragment);

    void inject(ManageAccountFragment manageAccountFragment);

    void inject(ChangePasswordFragment chanePasswordFragment);

    void inject(ChangePinFragment changePinFragment);

    void inject(CardManagementFragment cardManagementFragment);

    void inject(BoardPlanFragment boardPlanFragment);

    void inject(CampusIdDetailFragment campusIdDetailFragment);

    void inject(AddEmailFragment addEmailFragment);

    void inject(CredentialSharingModalFragment credentialSharingModalFragment);

    void inject(DepositDetailFragment depositDetailFragment);

    void inject(AccountDetailFragment accountDetailFragment);

    void inject(LowBalanceConfigurationFragment lowBalanceConfigurationFragment);

    void inject(LowBalanceAlertsFragment lowBalanceAlertsFragment);

    void inject(AddMoneyFragment addMoneyFragment);

    void inject(AmountInputFragment amountInputFragment);

    void inject(SelectDeviceTypeFragment selectDeviceTypeFragment);

    void inject(SubmitPhotoFragment submitPhotoFragment);

    // A new signed-in screen needs its own overload here. Without one, a call to inject with that
    // type falls to the SignedInFragment overload if the screen extends that class, and the
    // subclass's own fields are left unset.
    void inject(BarcodeFragment barcodeFragment);
}
