/*
 * Produces AddPaymentMethodValidator objects, each built from the Android Resources that the
 * injected provider returns when get() runs.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPaymentMethodValidator_Factory implements Factory<AddPaymentMethodValidator> {
  private final Provider<Resources> resProvider;

  public AddPaymentMethodValidator_Factory(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public AddPaymentMethodValidator get() {
    // The provider is consulted here and not in the constructor, so each call fetches Resources
    // afresh and returns a new validator.
    return newInstance(resProvider.get());
  }

  public static AddPaymentMethodValidator_Factory create(Provider<Resources> resProvider) {
    return new AddPaymentMethodValidator_Factory(resProvider);
  }

  public static AddPaymentMethodValidator newInstance(Resources res) {
    return new AddPaymentMethodValidator(res);
  }
}
