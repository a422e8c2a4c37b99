/*
 * Dagger factory that builds a LowBalanceAccountTransformer from a Resources and an
 * AmountFormatter. create() wraps the two given providers in a new factory. Each get() asks the
 * resources provider first and the formatter provider second, then passes both values to
 * newInstance, which calls the constructor.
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
public final class LowBalanceAccountTransformer_Factory implements Factory<LowBalanceAccountTransformer> {
  private final Provider<Resources> resProvider;

  private final Provider<AmountFormatter> amountFormatterProvider;

  public LowBalanceAccountTransformer_Factory(Provider<Resources> resProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    this.resProvider = resProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public LowBalanceAccountTransformer get() {
    // No instance is kept, so every get() returns a new transformer. Whether its Resources and
    // formatter are shared with others depends on the providers.
    return newInstance(resProvider.get(), amountFormatterProvider.get());
  }

  public static LowBalanceAccountTransformer_Factory create(Provider<Resources> resProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new LowBalanceAccountTransformer_Factory(resProvider, amountFormatterProvider);
  }

  public static LowBalanceAccountTransformer newInstance(Resources res,
      AmountFormatter amountFormatter) {
    return new LowBalanceAccountTransformer(res, amountFormatter);
  }
}
