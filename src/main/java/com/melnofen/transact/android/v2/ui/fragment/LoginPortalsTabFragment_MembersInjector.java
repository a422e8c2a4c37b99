/*
 * Fills a LoginPortalsTabFragment's two injectable fields, its view model and its RxSchedulers,
 * from providers held since construction. injectMembers reads one value from each provider per
 * call and hands it to the matching static setter. The static setters can also be called directly
 * with a value already in hand. Both fields are package-visible, which is why this class sits in
 * the fragment's own package.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.vm.LoginPortalsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginPortalsTabFragment_MembersInjector implements MembersInjector<LoginPortalsTabFragment> {
  private final Provider<LoginPortalsViewModel> vmProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public LoginPortalsTabFragment_MembersInjector(Provider<LoginPortalsViewModel> vmProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.vmProvider = vmProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, returning the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<LoginPortalsTabFragment> create(
      Provider<LoginPortalsViewModel> vmProvider, Provider<RxSchedulers> schedulersProvider) {
    return new LoginPortalsTabFragment_MembersInjector(vmProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(LoginPortalsTabFragment instance) {
    // The view model is set before the schedulers; if the view model provider throws, the
    // schedulers field stays unset.
    injectVm(instance, vmProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment.vm")
  public static void injectVm(LoginPortalsTabFragment instance, LoginPortalsViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment.schedulers")
  public static void injectSchedulers(LoginPortalsTabFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
