/*
 * Dagger factory for DateFormatProvider. get() reads the context provider and constructs a new
 * instance on every call. create() and newInstance() give static access to the same construction.
 */
package com.melnofen.transact.android.v2.ui.fragment.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DateFormatProvider_Factory implements Factory<DateFormatProvider> {
  private final Provider<Context> contextProvider;

  public DateFormatProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatProvider get() {
    // Each call reads the provider again, so whichever Context it supplies at that moment becomes
    // the formatter's context.
    return newInstance(contextProvider.get());
  }

  public static DateFormatProvider_Factory create(Provider<Context> contextProvider) {
    return new DateFormatProvider_Factory(contextProvider);
  }

  public static DateFormatProvider newInstance(Context context) {
    return new DateFormatProvider(context);
  }
}
