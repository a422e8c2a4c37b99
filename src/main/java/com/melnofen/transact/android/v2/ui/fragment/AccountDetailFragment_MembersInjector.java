/*
 * Writes dependency values into an AccountDetailFragment for Dagger. The constructor or create
 * only stores eight javax.inject Providers; nothing is fetched until injectMembers, which calls
 * each Provider's get once and assigns the result. The first three values go to fields declared
 * for SignedInFragment through that class's static injectors, and the other five go to
 * AccountDetailFragment's own fields through the static methods below. Portal info and branded
 * styler each appear twice, so the fragment gets two fields of each type, filled from separate
 * Providers.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.vm.AccountDetailViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountDetailFragment_MembersInjector implements MembersInjector<AccountDetailFragment> {
  /**
   * Providers are kept instead of values so that each injectMembers call resolves from the
   * binding; whether get returns a shared or a new object depends on how that binding is scoped.
   */
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<AccountDetailViewModel> vmProvider;

  /**
   * A second source of ILoginPortalInfo, used only for AccountDetailFragment's own portalInfo
   * field and kept apart from portalInfoProvider, which feeds the SignedInFragment field.
   */
  private final Provider<ILoginPortalInfo> portalInfoProvider2;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<BrandedStyler> brandedStylerProvider2;

  private final Provider<DateFormatProvider> dateFormatProvider;

  public AccountDetailFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<AccountDetailViewModel> vmProvider,
      Provider<ILoginPortalInfo> portalInfoProvider2, Provider<RxSchedulers> schedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider2,
      Provider<DateFormatProvider> dateFormatProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.vmProvider = vmProvider;
    this.portalInfoProvider2 = portalInfoProvider2;
    this.schedulersProvider = schedulersProvider;
    this.brandedStylerProvider2 = brandedStylerProvider2;
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * Static factory equivalent to the constructor. Argument order must match, because several
   * parameters share a type (two ILoginPortalInfo, two BrandedStyler), and swapping them would
   * still compile.
   */
  public static MembersInjector<AccountDetailFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<AccountDetailViewModel> vmProvider,
      Provider<ILoginPortalInfo> portalInfoProvider2, Provider<RxSchedulers> schedulersProvider,
      Provider<BrandedStyler> brandedStylerProvider2,
      Provider<DateFormatProvider> dateFormatProvider) {
    return new AccountDetailFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, vmProvider, portalInfoProvider2, schedulersProvider, brandedStylerProvider2, dateFormatProvider);
  }

  /**
   * Calls get on every Provider in field order, SignedInFragment fields first. A null Provider or
   * a get that throws stops the sequence, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(AccountDetailFragment instance) {
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    injectVm(instance, vmProvider.get());
    injectPortalInfo(instance, portalInfoProvider2.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectBrandedStyler(instance, brandedStylerProvider2.get());
    injectDateFormatProvider(instance, dateFormatProvider.get());
  }

  /**
   * Writes straight to the field, so vm must stay reachable from this package. The annotation
   * string is the field's fully qualified name and must change with it.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment.vm")
  public static void injectVm(AccountDetailFragment instance, AccountDetailViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment.portalInfo")
  public static void injectPortalInfo(AccountDetailFragment instance,
      ILoginPortalInfo portalInfo) {
    instance.portalInfo = portalInfo;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment.schedulers")
  public static void injectSchedulers(AccountDetailFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment.brandedStyler")
  public static void injectBrandedStyler(AccountDetailFragment instance,
      BrandedStyler brandedStyler) {
    instance.brandedStyler = brandedStyler;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment.dateFormatProvider")
  public static void injectDateFormatProvider(AccountDetailFragment instance,
      DateFormatProvider dateFormatProvider) {
    instance.dateFormatProvider = dateFormatProvider;
  }
}
