/*
 * Injects the dependencies of DepositDetailFragment when the framework asks for it. The
 * constructor or create() stores five providers. injectMembers() then pulls one value from each
 * provider and writes it into the fragment's fields. The three fields declared on SignedInFragment
 * are set through that class's own injector helpers. The deposit-specific vm and schedulers fields
 * are set through the static helpers here.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.vm.DepositDetailViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DepositDetailFragment_MembersInjector implements MembersInjector<DepositDetailFragment> {
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DepositDetailViewModel> vmProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DepositDetailFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DepositDetailViewModel> vmProvider, Provider<RxSchedulers> schedulersProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.vmProvider = vmProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory matching the constructor. It lets the dependency graph build this injector
   * without naming the constructor directly.
   */
  public static MembersInjector<DepositDetailFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DepositDetailViewModel> vmProvider, Provider<RxSchedulers> schedulersProvider) {
    return new DepositDetailFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, vmProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(DepositDetailFragment instance) {
    // get() is called on each provider only at injection time, so each field receives whatever the
    // binding's scope supplies at that moment. Superclass fields are filled before the subclass's
    // own fields.
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    injectVm(instance, vmProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes. The helper assigns directly, so the
   * field must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment.vm")
  public static void injectVm(DepositDetailFragment instance, DepositDetailViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment.schedulers")
  public static void injectSchedulers(DepositDetailFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
