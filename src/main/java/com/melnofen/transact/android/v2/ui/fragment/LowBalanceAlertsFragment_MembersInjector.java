/*
 * Injects a LowBalanceAlertsFragment with three fields inherited from SignedInFragment (sign-out
 * provider, portal info and branded styler) plus its own view model. injectMembers writes the
 * inherited ones through SignedInFragment_MembersInjector's static setters, then sets vm here. The
 * four providers are given at construction, and each is read once per injectMembers call.
 * SignedInFragment's showError and showDialog use signOutProvider and brandedStyler, so injection
 * has to finish before either is called.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.vm.LowBalanceAlertsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LowBalanceAlertsFragment_MembersInjector implements MembersInjector<LowBalanceAlertsFragment> {
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<LowBalanceAlertsViewModel> vmProvider;

  public LowBalanceAlertsFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<LowBalanceAlertsViewModel> vmProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<LowBalanceAlertsFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<LowBalanceAlertsViewModel> vmProvider) {
    return new LowBalanceAlertsFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, vmProvider);
  }

  @Override
  public void injectMembers(LowBalanceAlertsFragment instance) {
    // Base-class fields come first, in the same order that
    // SignedInFragment_MembersInjector.injectMembers uses for these three fields. If any provider
    // throws, every field after it stays unset.
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    injectVm(instance, vmProvider.get());
  }

  /**
   * Writes the view model field declared on LowBalanceAlertsFragment; it is the only field this
   * injector sets without going through the base injector.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LowBalanceAlertsFragment.vm")
  public static void injectVm(LowBalanceAlertsFragment instance, LowBalanceAlertsViewModel vm) {
    instance.vm = vm;
  }
}
