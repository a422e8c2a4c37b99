/*
 * Sets the vm and schedulers fields of a ChoosePortalFragment from two Providers given at
 * construction. injectMembers draws one value from each provider per call and writes it through
 * the matching static setter. create and the constructor both take the view model provider first
 * and the schedulers provider second.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.vm.ChoosePortalViewModel;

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
public final class ChoosePortalFragment_MembersInjector implements MembersInjector<ChoosePortalFragment> {
  private final Provider<ChoosePortalViewModel> vmProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ChoosePortalFragment_MembersInjector(Provider<ChoosePortalViewModel> vmProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.vmProvider = vmProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChoosePortalFragment> create(
      Provider<ChoosePortalViewModel> vmProvider, Provider<RxSchedulers> schedulersProvider) {
    return new ChoosePortalFragment_MembersInjector(vmProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ChoosePortalFragment instance) {
    // The view model is set before the schedulers. Both must be in place before onCreateView,
    // which uses them to attach the view model and observe its state.
    injectVm(instance, vmProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  // Writes the field directly, so vm must stay visible within this package.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment.vm")
  public static void injectVm(ChoosePortalFragment instance, ChoosePortalViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment.schedulers")
  public static void injectSchedulers(ChoosePortalFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
