/*
 * Injects a LowBalanceConfigurationFragment, which is passed to
 * BaseBottomSheetDialogFragment_MembersInjector's static setters and so is accepted as that base
 * type. Those setters fill its processor, RxSchedulers, BrandedStyler and DebuggerInputDelegate
 * fields. The one field declared on this fragment, portalInfo, is set last by this class's own
 * setter. Five providers are captured at construction, and injectMembers reads each once per call.
 * Whether repeated calls get the same objects therefore depends on how those providers were built.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.processor.LowBalanceConfigurationProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LowBalanceConfigurationFragment_MembersInjector implements MembersInjector<LowBalanceConfigurationFragment> {
  private final Provider<LowBalanceConfigurationProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  /**
   * Parameters follow the order of the setter calls in injectMembers: the four base-class
   * dependencies first, then portalInfo.
   */
  public LowBalanceConfigurationFragment_MembersInjector(
      Provider<LowBalanceConfigurationProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.portalInfoProvider = portalInfoProvider;
  }

  public static MembersInjector<LowBalanceConfigurationFragment> create(
      Provider<LowBalanceConfigurationProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    return new LowBalanceConfigurationFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, portalInfoProvider);
  }

  @Override
  public void injectMembers(LowBalanceConfigurationFragment instance) {
    // The four inherited fields are written through the base injector's setters rather than
    // assigned here. A provider that throws partway leaves every later field, including
    // portalInfo, unset.
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectPortalInfo(instance, portalInfoProvider.get());
  }

  /**
   * portalInfo here is the field declared on LowBalanceConfigurationFragment, not the
   * SignedInFragment field of the same name. This injector never goes through
   * SignedInFragment_MembersInjector, so it needs its own setter.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LowBalanceConfigurationFragment.portalInfo")
  public static void injectPortalInfo(LowBalanceConfigurationFragment instance,
      ILoginPortalInfo portalInfo) {
    instance.portalInfo = portalInfo;
  }
}
