/*
 * Supplies an AddMoneyFragment with its dependencies from seven Providers, which the constructor
 * or create stores and each injectMembers call asks once. The first four values go to
 * BaseBottomSheetDialogFragment's fields through its static injectors. The account row binder,
 * analytics manager and theme manager then go to AddMoneyFragment's own fields. The three static
 * injectors below each do a single assignment, so any one of them can also be called alone to set
 * one field.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.AddMoneyProcessor;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddMoneyFragment_MembersInjector implements MembersInjector<AddMoneyFragment> {
  /**
   * Typed as AddMoneyProcessor, but handed to
   * BaseBottomSheetDialogFragment_MembersInjector.injectProcessor rather than to a field of this
   * fragment.
   */
  private final Provider<AddMoneyProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  /**
   * Feeds AddMoneyFragment.accountBinder. Like the other Providers it is not called until
   * injectMembers, so a broken binding fails at injection time, not at construction.
   */
  private final Provider<AccountRowBinder> accountBinderProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  public AddMoneyFragment_MembersInjector(Provider<AddMoneyProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AccountRowBinder> accountBinderProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppThemeManager> appThemeManagerProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.accountBinderProvider = accountBinderProvider;
    this.analyticsProvider = analyticsProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
  }

  /**
   * Static factory forwarding its arguments in the same order to the constructor.
   */
  public static MembersInjector<AddMoneyFragment> create(Provider<AddMoneyProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<AccountRowBinder> accountBinderProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppThemeManager> appThemeManagerProvider) {
    return new AddMoneyFragment_MembersInjector(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider, accountBinderProvider, analyticsProvider, appThemeManagerProvider);
  }

  /**
   * Base fields are written before this fragment's own three. A throwing get leaves the fields
   * after it unset, and calling this again on one fragment overwrites every field with fresh get
   * results.
   */
  @Override
  public void injectMembers(AddMoneyFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectAccountBinder(instance, accountBinderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppThemeManager(instance, appThemeManagerProvider.get());
  }

  /**
   * Each of these static methods writes one field directly, with no null check. The annotation
   * string is the field's fully qualified name and must follow any rename.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment.accountBinder")
  public static void injectAccountBinder(AddMoneyFragment instance,
      AccountRowBinder accountBinder) {
    instance.accountBinder = accountBinder;
  }

  /**
   * The field is named analytics here, while AddEmailFragment names its AnalyticsManager field
   * analyticsManager.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment.analytics")
  public static void injectAnalytics(AddMoneyFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment.appThemeManager")
  public static void injectAppThemeManager(AddMoneyFragment instance,
      AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }
}
