/*
 * Supplies PaymentMethodFormatter objects for dependency injection from a single Android Context
 * provider. get() resolves the Context and passes it through newInstance to the formatter
 * constructor, and because nothing is cached, each call yields a new formatter.
 */
package com.melnofen.transact.android.v2.transform;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodFormatter_Factory implements Factory<PaymentMethodFormatter> {
  private final Provider<Context> contextProvider;

  public PaymentMethodFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodFormatter get() {
    // Which Context the formatter receives depends entirely on how the Context provider is bound.
    return newInstance(contextProvider.get());
  }

  public static PaymentMethodFormatter_Factory create(Provider<Context> contextProvider) {
    return new PaymentMethodFormatter_Factory(contextProvider);
  }

  public static PaymentMethodFormatter newInstance(Context context) {
    return new PaymentMethodFormatter(context);
  }
}
