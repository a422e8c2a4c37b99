/*
 * Injects LoginFragment's dependencies. Two of the three fields belong to BaseProcessorFragment
 * and are written through that class's injector helpers. The biometric wrapper field is declared
 * on LoginFragment itself and is written by the local helper. create() and the constructor only
 * store the three providers until injectMembers() runs.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.processor.LoginProcessor;
import com.melnofen.transact.android.v2.util.BiometricWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<BiometricWrapper> bioAuthProvider;

  public LoginFragment_MembersInjector(Provider<LoginProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BiometricWrapper> bioAuthProvider) {
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.bioAuthProvider = bioAuthProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<BiometricWrapper> bioAuthProvider) {
    return new LoginFragment_MembersInjector(processorProvider, rxSchedulersProvider, bioAuthProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-class fields, processor and rxSchedulers, are filled first. The subclass field is
    // filled after them.
    BaseProcessorFragment_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectBioAuth(instance, bioAuthProvider.get());
  }

  /**
   * Assigns the package-visible bioAuth field directly. The annotation records which field that
   * is.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LoginFragment.bioAuth")
  public static void injectBioAuth(LoginFragment instance, BiometricWrapper bioAuth) {
    instance.bioAuth = bioAuth;
  }
}
