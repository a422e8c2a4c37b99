/*
 * Dagger factory that builds an EnrollDeviceErrorBindingTransformer from a single Resources
 * provider. create() wraps the provider in a new factory, and each get() asks it for a Resources
 * value and hands that to newInstance, which calls the constructor.
 */
package com.melnofen.transact.android.v2.model.transformer;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrollDeviceErrorBindingTransformer_Factory implements Factory<EnrollDeviceErrorBindingTransformer> {
  private final Provider<Resources> resProvider;

  public EnrollDeviceErrorBindingTransformer_Factory(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public EnrollDeviceErrorBindingTransformer get() {
    // Nothing is kept here, so each call constructs a new transformer.
    return newInstance(resProvider.get());
  }

  public static EnrollDeviceErrorBindingTransformer_Factory create(
      Provider<Resources> resProvider) {
    return new EnrollDeviceErrorBindingTransformer_Factory(resProvider);
  }

  public static EnrollDeviceErrorBindingTransformer newInstance(Resources res) {
    return new EnrollDeviceErrorBindingTransformer(res);
  }
}
