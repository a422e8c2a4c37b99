/*
 * Fills five fields of a BaseSignedInProcessorFragment from five stored providers. The sign-out
 * provider, portal info and branded styler fields belong to SignedInFragment and are set through
 * that class's static injector methods. The fragment's own processor and rxSchedulers fields are
 * then set by the static methods here. Each injectMembers call fetches a fresh value from every
 * provider.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.processor.BaseProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseSignedInProcessorFragment_MembersInjector<State, Action, Processor extends BaseProcessor<State, Action>> implements MembersInjector<BaseSignedInProcessorFragment<State, Action, Processor>> {
  // A Provider whose product is itself a SignOutProvider; get() yields that object, which is
  // stored in the fragment.
  private final Provider<SignOutProvider> signOutProvider;

  // Supplies the ILoginPortalInfo written to SignedInFragment's portalInfo field.
  private final Provider<ILoginPortalInfo> portalInfoProvider;

  // Feeds SignedInFragment's brandedStyler field, written through SignedInFragment_MembersInjector
  // rather than a setter in this class.
  private final Provider<BrandedStyler> brandedStylerProvider;

  // Typed by the Processor variable, so it must produce the fragment's declared processor type.
  private final Provider<Processor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public BaseSignedInProcessorFragment_MembersInjector(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<Processor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static <State, Action, Processor extends BaseProcessor<State, Action>> MembersInjector<BaseSignedInProcessorFragment<State, Action, Processor>> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<Processor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // The providers are passed through in constructor order: the three SignedInFragment ones
    // first, then processor and schedulers.
    return new BaseSignedInProcessorFragment_MembersInjector<State, Action, Processor>(signOutProvider, portalInfoProvider, brandedStylerProvider, processorProvider, rxSchedulersProvider);
  }

  @Override
  public void injectMembers(BaseSignedInProcessorFragment<State, Action, Processor> instance) {
    // The three SignedInFragment fields are written first; a provider that throws here leaves
    // processor and rxSchedulers unset.
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    // The fragment's own fields come last, processor before schedulers.
    injectProcessor(instance, processorProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseSignedInProcessorFragment.processor")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectProcessor(
      BaseSignedInProcessorFragment<State, Action, Processor> instance, Processor processor) {
    // A direct field write with no null check; the field must be visible within this package.
    instance.processor = processor;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseSignedInProcessorFragment.rxSchedulers")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectRxSchedulers(
      BaseSignedInProcessorFragment<State, Action, Processor> instance,
      RxSchedulers rxSchedulers) {
    // Stores the schedulers object as given; calling this again replaces the earlier value.
    instance.rxSchedulers = rxSchedulers;
  }
}
