/*
 * Supplies a LoginSamlFragment with its processor, its RxSchedulers and its
 * FullScreenModalProvider. The first two fields belong to the BaseProcessorFragment layer, so
 * injectMembers sets them through that layer's injector's static setters. It sets
 * fullModalProvider itself, through its own setter. Fields are written from the base layer down to
 * this fragment's own field, with one provider read per field per call.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor;
import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginSamlFragment_MembersInjector implements MembersInjector<LoginSamlFragment> {
  private final Provider<LoginSamlProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FullScreenModalProvider> fullModalProvider;

  public LoginSamlFragment_MembersInjector(Provider<LoginSamlProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FullScreenModalProvider> fullModalProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.fullModalProvider = fullModalProvider;
  }

  public static MembersInjector<LoginSamlFragment> create(
      Provider<LoginSamlProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FullScreenModalProvider> fullModalProvider) {
    return new LoginSamlFragment_MembersInjector(processorProvider, rxSchedulersProvider, fullModalProvider);
  }

  @Override
  public void injectMembers(LoginSamlFragment instance) {
    // Passing the fragment to the base injector's setters compiles because LoginSamlFragment is
    // accepted where those setters take their base type. The inherited fields are therefore
    // assigned by code that other subclasses' injectors share.
    BaseProcessorFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectFullModalProvider(instance, fullModalProvider.get());
  }

  /**
   * This is the only setter this injector declares, since fullModalProvider is the one field it
   * injects that is declared on LoginSamlFragment itself.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LoginSamlFragment.fullModalProvider")
  public static void injectFullModalProvider(LoginSamlFragment instance,
      FullScreenModalProvider fullModalProvider) {
    instance.fullModalProvider = fullModalProvider;
  }
}
