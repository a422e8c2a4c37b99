/*
 * Fills the injectable fields of a ChoosePaymentMethodFragment from five Providers held since
 * construction. injectMembers pulls one value from each provider per call. It hands the processor,
 * schedulers, branded styler and debugger delegate to the static setters of
 * BaseBottomSheetDialogFragment_MembersInjector, then sets the fragment's own formatter field
 * through injectFormatter. The static create factory and the constructor take the providers in the
 * same order, so callers must pass them in that order.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.ChoosePaymentMethodProcessor;
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoosePaymentMethodFragment_MembersInjector implements MembersInjector<ChoosePaymentMethodFragment> {
  // Providers are kept rather than values, so each injectMembers call asks them again; whether
  // fragments share instances depends on how each provider is bound.
  private final Provider<ChoosePaymentMethodProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<PaymentMethodFormatter> formatterProvider;

  public ChoosePaymentMethodFragment_MembersInjector(
      Provider<ChoosePaymentMethodProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<PaymentMethodFormatter> formatterProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<ChoosePaymentMethodFragment> create(
      Provider<ChoosePaymentMethodProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<PaymentMethodFormatter> formatterProvider) {
    return new ChoosePaymentMethodFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, formatterProvider);
  }

  @Override
  public void injectMembers(ChoosePaymentMethodFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  // Static and public so the field can be set without an injector instance. It writes the
  // formatter field directly, so that field must stay visible within this package.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChoosePaymentMethodFragment.formatter")
  public static void injectFormatter(ChoosePaymentMethodFragment instance,
      PaymentMethodFormatter formatter) {
    instance.formatter = formatter;
  }
}
