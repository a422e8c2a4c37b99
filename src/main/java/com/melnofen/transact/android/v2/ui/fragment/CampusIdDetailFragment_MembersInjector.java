/*
 * Fills the dependency fields of a CampusIdDetailFragment from six Providers under Dagger's
 * MembersInjector contract. The constructor or create stores the Providers, and injectMembers
 * resolves each one with get. Each value then goes through the static setter of the injector that
 * owns the field: three through SignedInFragment_MembersInjector, two through
 * BaseSignedInProcessorFragment_MembersInjector, and one through injectWalletResourcesProvider
 * here.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.processor.CampusIdDetailProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.util.WalletResourcesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CampusIdDetailFragment_MembersInjector implements MembersInjector<CampusIdDetailFragment> {
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  /**
   * The processor and the schedulers are handed to BaseSignedInProcessorFragment_MembersInjector
   * rather than assigned here.
   */
  private final Provider<CampusIdDetailProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<WalletResourcesProvider> walletResourcesProvider;

  public CampusIdDetailFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<CampusIdDetailProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<WalletResourcesProvider> walletResourcesProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.walletResourcesProvider = walletResourcesProvider;
  }

  public static MembersInjector<CampusIdDetailFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<CampusIdDetailProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<WalletResourcesProvider> walletResourcesProvider) {
    return new CampusIdDetailFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, processorProvider, rxSchedulersProvider, walletResourcesProvider);
  }

  @Override
  public void injectMembers(CampusIdDetailFragment instance) {
    // Order runs from the most general setters to the fragment's own one. By the time
    // walletResourcesProvider is written, the sign-out, portal, styler, processor and scheduler
    // fields on the same instance are already set.
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectWalletResourcesProvider(instance, walletResourcesProvider.get());
  }

  /**
   * The annotation records which field this setter targets. The assignment needs
   * walletResourcesProvider to be visible from this package, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment.walletResourcesProvider")
  public static void injectWalletResourcesProvider(CampusIdDetailFragment instance,
      WalletResourcesProvider walletResourcesProvider) {
    instance.walletResourcesProvider = walletResourcesProvider;
  }
}
