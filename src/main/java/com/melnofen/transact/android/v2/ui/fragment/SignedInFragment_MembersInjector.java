/*
 * Sets SignedInFragment's three injectable fields: signOutProvider, portalInfo and brandedStyler.
 * injectMembers reads each provider once and writes through the public static setters. Subclass
 * injectors such as LowBalanceAlertsFragment_MembersInjector call the same setters for these
 * inherited fields, so each assignment is written only once. The fields are package-visible, which
 * requires this class to sit in the fragment's package.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SignedInFragment_MembersInjector implements MembersInjector<SignedInFragment> {
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  public SignedInFragment_MembersInjector(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<BrandedStyler> brandedStylerProvider) {
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.brandedStylerProvider = brandedStylerProvider;
  }

  /**
   * Factory taking the same arguments as the constructor, returning the interface type.
   */
  public static MembersInjector<SignedInFragment> create(
      Provider<SignOutProvider> signOutProvider, Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<BrandedStyler> brandedStylerProvider) {
    return new SignedInFragment_MembersInjector(signOutProvider, portalInfoProvider, brandedStylerProvider);
  }

  @Override
  public void injectMembers(SignedInFragment instance) {
    // The order is sign-out provider, portal info, then styler; a provider that throws leaves the
    // later fields unset.
    injectSignOutProvider(instance, signOutProvider.get());
    injectPortalInfo(instance, portalInfoProvider.get());
    injectBrandedStyler(instance, brandedStylerProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.SignedInFragment.signOutProvider")
  public static void injectSignOutProvider(SignedInFragment instance, SignOutProvider signOutProvider) {
    instance.signOutProvider = signOutProvider;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.SignedInFragment.portalInfo")
  public static void injectPortalInfo(SignedInFragment instance, ILoginPortalInfo portalInfo) {
    instance.portalInfo = portalInfo;
  }

  /**
   * SignedInFragment.showDialog passes this styler on every dialog it shows, and showError uses
   * signOutProvider, so both must be set before those methods run.
   */
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.SignedInFragment.brandedStyler")
  public static void injectBrandedStyler(SignedInFragment instance, BrandedStyler brandedStyler) {
    instance.brandedStyler = brandedStyler;
  }
}
