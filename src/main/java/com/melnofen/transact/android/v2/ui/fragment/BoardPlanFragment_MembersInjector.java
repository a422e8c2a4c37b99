/*
 * Fills the dependency fields of a BoardPlanFragment from seven javax.inject Providers under
 * Dagger's MembersInjector contract. The constructor, or the static create factory, stores one
 * Provider per field. injectMembers then calls get on each Provider and passes the value to a
 * static setter. Three fields are set through SignedInFragment_MembersInjector's setters and the
 * other four through this class's own static inject methods, which write the fragment's
 * package-visible fields directly. Each static setter can also be called alone to set a single
 * field.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;
import com.melnofen.transact.android.v2.vm.BoardPlanViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoardPlanFragment_MembersInjector implements MembersInjector<BoardPlanFragment> {
  /**
   * Each Provider is stored once and queried again on every injectMembers call, so the binding
   * that built it decides whether the instance is shared or fresh.
   */
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  private final Provider<BoardPlanViewModel> vmProvider;

  private final Provider<DateFormatProvider> dateFormatProvider;

  private final Provider<BoardPlanRowBinder> boardPlanBinderProvider;

  private final Provider<BoardPlanBalancePreferences> boardPlanPreferencesProvider;

  public BoardPlanFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<BoardPlanViewModel> vmProvider,
      Provider<DateFormatProvider> dateFormatProvider,
      Provider<BoardPlanRowBinder> boardPlanBinderProvider,
      Provider<BoardPlanBalancePreferences> boardPlanPreferencesProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
    this.vmProvider = vmProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.boardPlanBinderProvider = boardPlanBinderProvider;
    this.boardPlanPreferencesProvider = boardPlanPreferencesProvider;
  }

  /**
   * Gives callers a MembersInjector-typed handle without naming this concrete class, and only
   * forwards its seven Providers to the constructor.
   */
  public static MembersInjector<BoardPlanFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider, Provider<BoardPlanViewModel> vmProvider,
      Provider<DateFormatProvider> dateFormatProvider,
      Provider<BoardPlanRowBinder> boardPlanBinderProvider,
      Provider<BoardPlanBalancePreferences> boardPlanPreferencesProvider) {
    return new BoardPlanFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider, vmProvider, dateFormatProvider, boardPlanBinderProvider, boardPlanPreferencesProvider);
  }

  @Override
  public void injectMembers(BoardPlanFragment instance) {
    // The three setters shared with SignedInFragment run first, so those fields are in place
    // before the BoardPlanFragment-specific ones are written. Each Provider's get is called
    // exactly once per injection.
    SignedInFragment_MembersInjector.injectSignOutProvider(instance, signOutProvider.get());
    SignedInFragment_MembersInjector.injectPortalInfo(instance, portalInfoProvider.get());
    SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStylerProvider.get());
    injectVm(instance, vmProvider.get());
    injectDateFormatProvider(instance, dateFormatProvider.get());
    injectBoardPlanBinder(instance, boardPlanBinderProvider.get());
    injectBoardPlanPreferences(instance, boardPlanPreferencesProvider.get());
  }

  /**
   * Writes straight into the field named in the annotation, so that field must stay visible from
   * this package for the assignment to compile. A null vm is stored without any check.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment.vm")
  public static void injectVm(BoardPlanFragment instance, BoardPlanViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment.dateFormatProvider")
  public static void injectDateFormatProvider(BoardPlanFragment instance,
      DateFormatProvider dateFormatProvider) {
    instance.dateFormatProvider = dateFormatProvider;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment.boardPlanBinder")
  public static void injectBoardPlanBinder(BoardPlanFragment instance,
      BoardPlanRowBinder boardPlanBinder) {
    instance.boardPlanBinder = boardPlanBinder;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment.boardPlanPreferences")
  public static void injectBoardPlanPreferences(BoardPlanFragment instance,
      BoardPlanBalancePreferences boardPlanPreferences) {
    instance.boardPlanPreferences = boardPlanPreferences;
  }
}
