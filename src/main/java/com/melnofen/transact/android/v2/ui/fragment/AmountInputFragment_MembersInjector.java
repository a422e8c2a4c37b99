/*
 * Populates an AmountInputFragment's fields from six Providers, each queried once when
 * injectMembers runs. Four values go to BaseBottomSheetDialogFragment's fields through its static
 * injectors, followed by the AmountFormatter and ILoginPortalInfo for the fragment's own fields.
 * Apart from the processor type, the base-class part matches the AddEmail and AddMoney injectors.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter;
import com.melnofen.transact.android.v2.processor.AmountInputProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AmountInputFragment_MembersInjector implements MembersInjector<AmountInputFragment> {
  /**
   * Typed as AmountInputProcessor, but passed to
   * BaseBottomSheetDialogFragment_MembersInjector.injectProcessor, not to a field of this
   * fragment.
   */
  private final Provider<AmountInputProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<AmountFormatter> amountFormatterProvider;

  /**
   * Unlike in the AccountDetail and Accounts injectors, portal info here is written only to
   * AmountInputFragment's own portalInfo field, not through SignedInFragment_MembersInjector.
   */
  private final Provider<ILoginPortalInfo> portalInfoProvider;

  public AmountInputFragment_MembersInjector(Provider<AmountInputProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.portalInfoProvider = portalInfoProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in order, to the constructor.
   */
  public static MembersInjector<AmountInputFragment> create(
      Provider<AmountInputProcessor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    return new AmountInputFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, amountFormatterProvider, portalInfoProvider);
  }

  /**
   * Order is base-class fields, then amountFormatter, then portalInfo. A null Provider or a
   * throwing get stops the sequence and leaves later fields unset.
   */
  @Override
  public void injectMembers(AmountInputFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectAmountFormatter(instance, amountFormatterProvider.get());
    injectPortalInfo(instance, portalInfoProvider.get());
  }

  /**
   * Direct assignment with no null check, so the field must stay visible within this package. The
   * annotation string is its fully qualified name.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment.amountFormatter")
  public static void injectAmountFormatter(AmountInputFragment instance,
      AmountFormatter amountFormatter) {
    instance.amountFormatter = amountFormatter;
  }

  /**
   * Overwrites any earlier portalInfo, so a second injection replaces the value with a fresh get
   * result.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment.portalInfo")
  public static void injectPortalInfo(AmountInputFragment instance,
      ILoginPortalInfo portalInfo) {
    instance.portalInfo = portalInfo;
  }
}
