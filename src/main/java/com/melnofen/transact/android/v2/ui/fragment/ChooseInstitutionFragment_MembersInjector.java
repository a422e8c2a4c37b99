/*
 * Fills ChooseInstitutionFragment's three @Inject fields (the view model, BBDao and RxSchedulers)
 * from Providers under Dagger's MembersInjector contract. The constructor or create stores the
 * Providers, and injectMembers calls get on each once and passes the result to the matching static
 * setter.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.vm.ChooseInstitutionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChooseInstitutionFragment_MembersInjector implements MembersInjector<ChooseInstitutionFragment> {
  private final Provider<ChooseInstitutionViewModel> vmProvider;

  private final Provider<BBDao> dbProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public ChooseInstitutionFragment_MembersInjector(Provider<ChooseInstitutionViewModel> vmProvider,
      Provider<BBDao> dbProvider, Provider<RxSchedulers> schedulersProvider) {
    this.vmProvider = vmProvider;
    this.dbProvider = dbProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChooseInstitutionFragment> create(
      Provider<ChooseInstitutionViewModel> vmProvider, Provider<BBDao> dbProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new ChooseInstitutionFragment_MembersInjector(vmProvider, dbProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ChooseInstitutionFragment instance) {
    // All three fields belong to the fragment itself, so no other injector is called. They must be
    // set before onCreateView, which attaches vm and observes states on schedulers.
    injectVm(instance, vmProvider.get());
    injectDb(instance, dbProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Assigns the package-visible field named in the annotation directly, and a null value is stored
   * without any check.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment.vm")
  public static void injectVm(ChooseInstitutionFragment instance, ChooseInstitutionViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment.db")
  public static void injectDb(ChooseInstitutionFragment instance, BBDao db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment.schedulers")
  public static void injectSchedulers(ChooseInstitutionFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
