/*
 * Fills the injectable fields of a BarcodeFragment from five providers held for the injector's
 * lifetime. injectMembers first sets the four fields declared on BaseBottomSheetDialogFragment
 * through that class's public static injector methods, then sets the fragment's own analytics
 * field here. Each call asks every provider for a value again, so whether two fragments share an
 * object depends on how that provider was bound.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.BarcodeProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;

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
public final class BarcodeFragment_MembersInjector implements MembersInjector<BarcodeFragment> {
  // Yields the BarcodeProcessor stored in the base class's processor field, which that class types
  // through its Processor parameter.
  private final Provider<BarcodeProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Argument order is processor, schedulers, styler, debugger delegate, analytics, matching the
  // order create passes them in.
  public BarcodeFragment_MembersInjector(Provider<BarcodeProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BarcodeFragment> create(
      Provider<BarcodeProcessor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    // Factory used in place of the constructor; it passes the five providers through unchanged.
    return new BarcodeFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BarcodeFragment instance) {
    // Inherited fields are written before the subclass field, in the same order the base injector
    // uses. Each get() runs just before its own assignment, so a provider that throws leaves the
    // earlier fields set and the later ones untouched.
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    // The only field declared on BarcodeFragment itself, so it is the only one set through this
    // class's own static method.
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation records the fully qualified field this method writes.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BarcodeFragment.analytics")
  public static void injectAnalytics(BarcodeFragment instance, AnalyticsManager analytics) {
    // A direct write from another class, so the field must not be private; the value is stored as
    // given, null included.
    instance.analytics = analytics;
  }
}
