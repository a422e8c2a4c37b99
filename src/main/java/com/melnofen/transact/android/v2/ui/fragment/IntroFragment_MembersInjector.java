/*
 * Injects IntroFragment's three @Inject fields. The constructor or create() keeps one provider per
 * field. injectMembers() takes a value from each provider and assigns it through the matching
 * static helper. None of the fields belong to a superclass, so no other injector is involved.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.vm.IntroViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IntroFragment_MembersInjector implements MembersInjector<IntroFragment> {
  private final Provider<IntroViewModel> vmProvider;

  private final Provider<AppLaunchCounter> launchCounterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public IntroFragment_MembersInjector(Provider<IntroViewModel> vmProvider,
      Provider<AppLaunchCounter> launchCounterProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.vmProvider = vmProvider;
    this.launchCounterProvider = launchCounterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<IntroFragment> create(Provider<IntroViewModel> vmProvider,
      Provider<AppLaunchCounter> launchCounterProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new IntroFragment_MembersInjector(vmProvider, launchCounterProvider, schedulersProvider);
  }

  /**
   * Each provider's get() runs at injection time, in the order vm, launchCounter, schedulers.
   * Every field is set before the fragment builds its view.
   */
  @Override
  public void injectMembers(IntroFragment instance) {
    injectVm(instance, vmProvider.get());
    injectLaunchCounter(instance, launchCounterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Each helper writes one package-visible field directly. The annotation names that field, so
   * renaming the field or making it private breaks this helper.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.IntroFragment.vm")
  public static void injectVm(IntroFragment instance, IntroViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.IntroFragment.launchCounter")
  public static void injectLaunchCounter(IntroFragment instance, AppLaunchCounter launchCounter) {
    instance.launchCounter = launchCounter;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.IntroFragment.schedulers")
  public static void injectSchedulers(IntroFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
