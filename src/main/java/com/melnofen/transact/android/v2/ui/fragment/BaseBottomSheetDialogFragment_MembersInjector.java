/*
 * Sets four fields on any BaseBottomSheetDialogFragment: processor, rxSchedulers, brandedStyler
 * and debuggerInputDelegate. The class is generic over State, Action and Processor, with Processor
 * bound to BaseProcessor<State, Action>, so the processor provider must yield the exact processor
 * type of the fragment being filled. The instance method injectMembers pulls one value from each
 * provider and writes it. The static inject methods are public, so subclass injectors such as
 * BarcodeFragment's reuse them for the inherited fields.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.BaseProcessor;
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
public final class BaseBottomSheetDialogFragment_MembersInjector<State, Action, Processor extends BaseProcessor<State, Action>> implements MembersInjector<BaseBottomSheetDialogFragment<State, Action, Processor>> {
  // Typed by the class's Processor parameter rather than BaseProcessor, so the assigned field
  // keeps the subclass's processor type.
  private final Provider<Processor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  // Stores the four providers without calling them; no value is produced until injectMembers runs.
  public BaseBottomSheetDialogFragment_MembersInjector(Provider<Processor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
  }

  // State, Action and Processor are inferred at the call site from the processor provider's type.
  public static <State, Action, Processor extends BaseProcessor<State, Action>> MembersInjector<BaseBottomSheetDialogFragment<State, Action, Processor>> create(
      Provider<Processor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<State, Action, Processor>(processorProvider, rxSchedulersProvider, brandedStylerProvider, debuggerInputDelegateProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<State, Action, Processor> instance) {
    // Order is processor, schedulers, styler, debugger delegate. Subclass injectors call the same
    // static methods in the same order before setting their own fields.
    injectProcessor(instance, processorProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectBrandedStyler(instance, brandedStylerProvider.get());
    injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
  }

  // Like the other static setters here, it does a plain assignment with no null check, so it can
  // also be called directly, for example from a test.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseBottomSheetDialogFragment.processor")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectProcessor(
      BaseBottomSheetDialogFragment<State, Action, Processor> instance, Processor processor) {
    // The parameter's type is the class's Processor variable, so only a processor matching the
    // fragment's declared type compiles here.
    instance.processor = processor;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseBottomSheetDialogFragment.rxSchedulers")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectRxSchedulers(
      BaseBottomSheetDialogFragment<State, Action, Processor> instance, RxSchedulers rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseBottomSheetDialogFragment.brandedStyler")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectBrandedStyler(
      BaseBottomSheetDialogFragment<State, Action, Processor> instance,
      BrandedStyler brandedStyler) {
    // Written after processor and rxSchedulers, so nothing in these setters depends on it having
    // been set earlier.
    instance.brandedStyler = brandedStyler;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseBottomSheetDialogFragment.debuggerInputDelegate")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectDebuggerInputDelegate(
      BaseBottomSheetDialogFragment<State, Action, Processor> instance,
      DebuggerInputDelegate debuggerInputDelegate) {
    instance.debuggerInputDelegate = debuggerInputDelegate;
  }
}
