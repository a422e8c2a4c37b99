/*
 * Injects the dependency fields of an AccountsFragment. Seven Providers are stored at construction
 * and only queried when injectMembers runs. Three values go to SignedInFragment's fields, and two
 * (processor and schedulers) go to BaseSignedInProcessorFragment's fields through that class's
 * static injectors. The last two go to AccountsFragment's own modalProvider and featureFlags
 * fields. Every field is written by a plain assignment with no null check, so a missing binding
 * surfaces only when the fragment is injected.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.processor.AccountsProcessor;
import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  /**
   * Typed as AccountsProcessor, but it is passed to
   * BaseSignedInProcessorFragment_MembersInjector.injectProcessor rather than to an
   * AccountsFragment field.
   */
  private final Provider<AccountsProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FullScreenModalProvider> modalProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  public AccountsFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<AccountsProcessor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FullScreenModalProvider> modalProvider,
      Provider<FeatureFlagManager> featureFlagsProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.modalProvider = modalProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks or caching.
   */
  public static MembersInjector<AccountsFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<AccountsProcessor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FullScreenModalProvider> modalProvider,
      Provider<FeatureFlagManager> featureFlagsProvider) {
    return new AccountsFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, processorProvider, rxSchedulersProvider, modalProvider, featureFlagsProvider);
  }

  /**
   * Order follows where the fields are declared: SignedInFragment values, then
   * BaseSignedInProcessorFragment values, then this fragment's own. Each get runs once per call,
   * so injecting the same fragment twice queries every Provider again.
   */
  @Override
  public void injectMembers(AccountsFragment instance) {
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectModalProvider(instance, modalProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Assigns the field directly without checking for null. The annotation string is the fully
   * qualified field name and must be kept in step with it.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountsFragment.modalProvider")
  public static void injectModalProvider(AccountsFragment instance,
      FullScreenModalProvider modalProvider) {
    instance.modalProvider = modalProvider;
  }

  /**
   * Stores whatever featureFlagsProvider returned, null included, replacing any earlier value.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountsFragment.featureFlags")
  public static void injectFeatureFlags(AccountsFragment instance,
      FeatureFlagManager featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
