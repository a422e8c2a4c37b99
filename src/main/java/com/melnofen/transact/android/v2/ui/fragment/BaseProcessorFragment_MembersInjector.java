/*
 * Sets the processor and rxSchedulers fields of a BaseProcessorFragment. No parent injector is
 * called here, unlike the sibling injectors. Processor is bound to BaseProcessor<State, Action>,
 * and the static setters are public so that subclass injectors can reuse them.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.BaseProcessor;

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
public final class BaseProcessorFragment_MembersInjector<State, Action, Processor extends BaseProcessor<State, Action>> implements MembersInjector<BaseProcessorFragment<State, Action, Processor>> {
  // Yields the fragment's processor; its type follows the class's Processor parameter.
  private final Provider<Processor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public BaseProcessorFragment_MembersInjector(Provider<Processor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static <State, Action, Processor extends BaseProcessor<State, Action>> MembersInjector<BaseProcessorFragment<State, Action, Processor>> create(
      Provider<Processor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Passes both providers to the constructor unchanged; type arguments are inferred from the
    // processor provider.
    return new BaseProcessorFragment_MembersInjector<State, Action, Processor>(processorProvider, rxSchedulersProvider);
  }

  @Override
  public void injectMembers(BaseProcessorFragment<State, Action, Processor> instance) {
    // Processor is set first, then schedulers; each get() is called once per injection.
    injectProcessor(instance, processorProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseProcessorFragment.processor")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectProcessor(
      BaseProcessorFragment<State, Action, Processor> instance, Processor processor) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.processor = processor;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseProcessorFragment.rxSchedulers")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectRxSchedulers(
      BaseProcessorFragment<State, Action, Processor> instance, RxSchedulers rxSchedulers) {
    // Public and static, so it can set the field on any BaseProcessorFragment without an injector
    // instance.
    instance.rxSchedulers = rxSchedulers;
  }
}
