/*
 * Sets up an AddEmailFragment's dependencies from five Providers, which are held and queried when
 * injectMembers runs. Four values go to fields declared for BaseBottomSheetDialogFragment through
 * its static injectors. Only the AnalyticsManager lands in a field declared on AddEmailFragment
 * itself.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.AddEmailProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddEmailFragment_MembersInjector implements MembersInjector<AddEmailFragment> {
  /**
   * Typed as AddEmailProcessor, but delivered through
   * BaseBottomSheetDialogFragment_MembersInjector.injectProcessor, not to a field of this
   * fragment.
   */
  private final Provider<AddEmailProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  /**
   * Resolved like the others on each injectMembers call; its type comes from an outside debugger
   * library.
   */
  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddEmailFragment_MembersInjector(Provider<AddEmailProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<AddEmailFragment> create(
      Provider<AddEmailProcessor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddEmailFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, analyticsManagerProvider);
  }

  /**
   * The four base-class values are written before analyticsManager. If any get throws, the
   * fragment is left partly injected, with only the earlier fields set.
   */
  @Override
  public void injectMembers(AddEmailFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. The annotation string is the fully qualified target
   * field and must match its name.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment.analyticsManager")
  public static void injectAnalyticsManager(AddEmailFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
