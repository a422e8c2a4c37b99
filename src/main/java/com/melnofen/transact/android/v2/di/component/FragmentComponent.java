/*
 * Declares the fragment-level Dagger subcomponent, created through
 * ActivityComponent.fragmentComponent with a FragmentModule. It adds FragmentModule bindings on
 * top of everything the parent activity graph offers. The fragments listed here can therefore also
 * receive the activity's NavigationManager and FullScreenModalProvider.
 */
package com.melnofen.transact.android.v2.di.component;

import com.melnofen.transact.android.v2.di.module.FragmentModule;
import com.melnofen.transact.android.v2.ui.fragment.BaseFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment;
import com.melnofen.transact.android.v2.ui.fragment.DownloadAuthAppFragment;
import com.melnofen.transact.android.v2.ui.fragment.IntroFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginSamlFragment;
import com.melnofen.transact.android.v2.ui.fragment.OpenAuthAppFragment;
import com.melnofen.transact.android.v2.ui.fragment.TOTPCodeEntryFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

    // Injection goes by static type, so a subclass passed here gets only BaseFragment's fields;
    // each concrete fragment needs its own overload below.
    void inject(BaseFragment baseFragment);

    void inject(LoginFragment loginFragment);

    void inject(ChoosePortalFragment choosePortalFragment);

    void inject(ChooseInstitutionFragment chooseInstitutionFragment);

    void inject(LoginSamlFragment loginSamlFragment);

    void inject(LoginPortalsTabFragment loginPortalsTabFragment);

    void inject(TOTPCodeEntryFragment totpCodeEntryFragment);

    // Overload matching uses the OpenAuthAppFragment type alone; the parameter name plays no part.
    void inject(OpenAuthAppFragment registerTOTPFragment);

    void inject(DownloadAuthAppFragment downloadAuthAppFragment);

    void inject(IntroFragment introFragment);

}
